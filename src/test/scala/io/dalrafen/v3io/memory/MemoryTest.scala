/*
 * Tests memory-mapped file buffers and views into them, both little-endian. Also tests byte unit
 * conversions, both through the enum and through Int extensions.
 */
package io.dalrafen.v3io.memory

import java.nio.file.Files

import io.dalrafen.v3io.memory.ByteUnitConversions._
import org.junit.Assert._
import org.junit.Test

class MemoryTest {

  @Test def aMappedFileIsReadAndWrittenLittleEndian(): Unit = {
    val file = Files.write(Files.createTempFile("mapped", ".bin"), Array[Byte](1, 0, 0, 0, 2, 0, 0, 0))
    val buffer = MemoryUtils.getMappedBuffer(file.toString)
    // The bytes 1,0,0,0 read as the int 1 only in little-endian order.
    assertEquals(1, buffer.getInt(0))
    buffer.putInt(4, 0x01020304)
    // 0x01020304 is stored low byte first as 4,3,2,1, and the write reaches the file through the
    // mapping.
    assertArrayEquals(Array[Byte](1, 0, 0, 0, 4, 3, 2, 1), Files.readAllBytes(file))
    // Mapping a file that does not exist yields a buffer of capacity 0.
    assertEquals(0, MemoryUtils.getMappedBuffer(file.resolveSibling(file.getFileName + ".new").toString).capacity)
  }

  @Test def viewsStartAtTheirPositionStayLittleEndianAndEndAtTheirLength(): Unit = {
    val buffer = MemoryUtils.getMappedBuffer(Files.write(Files.createTempFile("mapped", ".bin"), Array[Byte](1, 0, 2, 0, 3, 0)).toString)
    val tail = MemoryUtils.createViewInBuffer(buffer, 2)
    // A view from position 2 of 6 bytes has capacity 4 and reads the short 2 at its own index 0.
    assertEquals((4, 2), (tail.capacity, tail.getShort(0).toInt))
    val middle = MemoryUtils.createViewInBuffer(buffer, 2, 2)
    assertEquals((2, 2), (middle.capacity, middle.getShort(0).toInt))
    middle.putShort(0, 9)
    // The view shares memory with the buffer, so a write through it shows at position 2.
    assertEquals(9, buffer.getShort(2))
    // Position 2 plus length 5 runs past the 6 bytes.
    assertThrows(classOf[IllegalArgumentException], () => MemoryUtils.createViewInBuffer(buffer, 2, 5))
  }

  @Test def byteUnitsConvertBetweenEveryPairAsThroughBytes(): Unit = {
    // Units whose names contain BI are binary. The k-th decimal unit is 1000^k bytes counting from
    // plain bytes, and the k-th binary unit is 1024^(k+1) counting from kibibytes.
    val (binary, decimal) = ByteUnit.values.toList.partition(_.name.contains("BI"))
    for ((unit, bytes) <- decimal.zipWithIndex.map { case (u, k) => u -> math.pow(1000, k) } ++
      binary.zipWithIndex.map { case (u, k) => u -> math.pow(1024, k + 1) }) {
      assertEquals(unit.toString, bytes, unit.toBytes(1), 1e-9 * bytes)
    }
    assertEquals(1.024, ByteUnit.KIBIBYTES.toKilobytes(1), 0)
    for (unit <- ByteUnit.values; other <- ByteUnit.values) {
      val expected = other.toBytes(1) / unit.toBytes(1)
      // 2.5 of the other unit equals 2.5 times the ratio of their sizes in bytes.
      assertEquals(s"$unit from $other", 2.5 * expected, unit.convert(2.5, other), 1e-9 * expected)
    }
  }

  @Test def intConversionsGiveBytes(): Unit = {
    assertEquals((1, 1, 3000, 3072, 2000000, 1048576), (1.byte, 1.bytes, 3.kb, 3.kib, 2.mb, 1.mib))
    assertEquals((1000000000, 1073741824), (1.gb, 1.gib))
  }
}
