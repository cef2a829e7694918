/*
 * Adds unit suffixes to Int, such as 4.kib, which convert the value to a byte count through
 * ByteUnit.
 */
package io.dalrafen.v3io.memory

object ByteUnitConversions {

  implicit class ByteUnitConvert(v: Int) {
    /**
     * Every suffix goes through here, and the ByteUnit result is narrowed to Int with toInt.
     */
    private def convert(unit: ByteUnit) = unit.toBytes(v).toInt

    def bytes: Int = convert(ByteUnit.BYTES)
    /**
     * Singular alias of bytes, for phrases like 1.byte.
     */
    def byte: Int = bytes

    def kb: Int = convert(ByteUnit.KILOBYTES)
    def kib: Int = convert(ByteUnit.KIBIBYTES)

    def mb: Int = convert(ByteUnit.MEGABYTES)
    def mib: Int = convert(ByteUnit.MEBIBYTES)

    def gb: Int = convert(ByteUnit.GIGABYTES)
    def gib: Int = convert(ByteUnit.GIBIBYTES)

    def tb: Int = convert(ByteUnit.TERABYTES)
    def tib: Int = convert(ByteUnit.TEBIBYTES)

    def pb: Int = convert(ByteUnit.PETABYTES)
    def pib: Int = convert(ByteUnit.PEBIBYTES)

    def eb: Int = convert(ByteUnit.EXABYTES)
    def eib: Int = convert(ByteUnit.EXBIBYTES)
  }
}
