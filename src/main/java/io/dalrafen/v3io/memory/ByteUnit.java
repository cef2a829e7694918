/*
 * Converts a data size held as a double from one unit to another: decimal units that step by 1000,
 * binary units that step by 1024, and three decimal-only units above the yotta level. Each
 * constant is the unit a size is measured in, and each method names the target unit. convert turns
 * this around: target.convert(value, sourceUnit) calls the target-named method on sourceUnit.
 * Inside a constant the methods call one another, multiplying one prefix at a time going down and
 * dividing going up, and the constant's own method returns its input unchanged. The decimal and
 * binary families meet at bytes in BYTES, at the constant's own level through a power of R = 1.024
 * from KILOBYTES to YOBIBYTES, and at the yotta level in the three highest constants. No state is
 * changed, so calls can be made in any order.
 */
package io.dalrafen.v3io.memory;

/**
 * Units of data size, decimal (steps of 1000) and binary (steps of 1024),
 * with conversions between them.
 */
public enum ByteUnit {
    /**
     * BYTES is the base of both chains. Every larger unit here is reached by division, decimal
     * ones by DK and binary ones by BK. No R is needed because the two families already agree at
     * one byte.
     */
    BYTES{
        // These per-constant copies shadow the enum-level DK and BK inside this body, so the
        // arithmetic here reads only these values. Every constant repeats the same pair, and from
        // KILOBYTES on also R, so a changed value must be changed in each body for the results to
        // stay consistent.
        private static final double DK = 1000;
        private static final double BK = 1024;
        // This asks the source unit for its toBytes. For example, BYTES.convert(2, KIBIBYTES)
        // evaluates KIBIBYTES.toBytes(2) = 2 × 1024 = 2048. The receiver of convert only chooses
        // which method runs and adds no arithmetic of its own.
        @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toBytes(source);
        }
        @Override
        public double toBytes(final double size) {
          return size;
        }
        // One decimal step: 1500 bytes gives 1500 / 1000 = 1.5 kilobytes. Every higher decimal
        // method in this body starts from this division, so the result for the n-th decimal prefix
        // is size / 1000^n.
        @Override
        public double toKilobytes(final double size) {
          return size / DK;
        }
        // One binary step: 1536 bytes gives 1536 / 1024 = 1.5 kibibytes. The higher binary methods
        // divide this result again, which gives size / 1024^n.
        @Override
        public double toKibibytes(final double size) {
         return size / BK;
        }
        // The steps are nested rather than direct: 5,000,000 bytes goes to toKilobytes = 5000,
        // then / 1000 = 5 megabytes. Replacing a link in the middle of the chain changes the
        // result of every method above it.
        @Override
        public double toMegabytes(final double size) {
          return toKilobytes(size) / DK;
        }
        // 1,048,576 bytes goes to toKibibytes = 1024, then / 1024 = 1 mebibyte. This chain never
        // touches DK, and dividing by a power of two is exact in a double.
        @Override
        public double toMebibytes(final double size) {
          return toKibibytes(size) / BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toMegabytes(size) / DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toMebibytes(size) / BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toGigabytes(size) / DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toGibibytes(size) / BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       // The decimal chain continues past yotta with no binary partner. So 10²⁷ bytes gives 1 in
       // this unit, and each of the two methods after it adds one more division by 1000.
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       // This is the deepest call in BYTES: eleven nested divisions by DK. So 10³³ bytes gives 1,
       // and a single byte gives about 10⁻³³, which is still well inside the normal double range.
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },KILOBYTES{
        // From this constant on, the families are linked above bytes. Here the link is
        // toKibibytes, which divides by R, while toBytes reaches bytes only through the decimal
        // side.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       // KILOBYTES.convert(2048, BYTES) calls BYTES.toKilobytes(2048) = 2.048. With KIBIBYTES as
       // the source, convert(2, KIBIBYTES) calls KIBIBYTES.toKilobytes(2) = 2 × 1.024, which is
       // also 2.048.
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toKilobytes(source);
        }
        // Goes through toKilobytes, the identity here, and then multiplies by 1000, so 3 kilobytes
        // gives 3000 bytes. The larger decimal constants use the same expression, but there
        // toKilobytes itself multiplies down from a higher level.
        @Override
        public double toBytes(final double size) {
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return size;
        }
        // Divides by R because a kibibyte is 1.024 kilobytes, so 1 kilobyte = 1000 / 1024 =
        // 0.9765625 kibibytes. Every binary method above this one in this body divides this value
        // by 1024 again, so a change to this link reaches all binary results here.
        @Override
        public double toKibibytes(final double size) {
         return size / R;
        }
        @Override
        public double toMegabytes(final double size) {
          return toKilobytes(size) / DK;
        }
        // 1000 kilobytes gives 976.5625 kibibytes, then / 1024 = 0.95367431640625 mebibytes. That
        // is exactly one million bytes expressed in mebibytes.
        @Override
        public double toMebibytes(final double size) {
          return toKibibytes(size) / BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toMegabytes(size) / DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toMebibytes(size) / BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toGigabytes(size) / DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toGibibytes(size) / BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },KIBIBYTES{
        // KIBIBYTES mirrors KILOBYTES. Its own level is binary, so toBytes uses BK, and the
        // decimal side is reached by multiplying by R in toKilobytes.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toKibibytes(source);
        }
        // 2 kibibytes goes to toKibibytes = 2, then × 1024 = 2048 bytes. The path stays within the
        // binary family, so R plays no part in this result.
        @Override
        public double toBytes(final double size) {
          return toKibibytes(size)*BK;
        }
        // This is the inverse of KILOBYTES.toKibibytes: 1 kibibyte gives 1.024 kilobytes.
        // Converting back divides by the same R, so a round trip returns the input up to double
        // rounding. Because 1.024 has no exact binary form, every path through R carries that
        // rounding.
        @Override
        public double toKilobytes(final double size) {
          return size * R;
        }
        @Override
        public double toKibibytes(final double size) {
         return size;
        }
        // Decimal targets are reached from the kilobyte figure: 1024 kibibytes gives 1048.576
        // kilobytes, then / 1000 = 1.048576 megabytes.
        @Override
        public double toMegabytes(final double size) {
          return toKilobytes(size) / DK;
        }
        // This stays within the binary family: 2048 kibibytes gives 2 mebibytes, and no R is
        // involved.
        @Override
        public double toMebibytes(final double size) {
          return toKibibytes(size) / BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toMegabytes(size) / DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toMebibytes(size) / BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toGigabytes(size) / DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toGibibytes(size) / BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },MEGABYTES{
        // From here upward each constant sits above bytes. Its lower units are computed by
        // multiplying down from its own level. The link between families at that level uses R
        // raised to the number of prefix steps, which here is R² = 1.048576.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toMegabytes(source);
        }
        // Two nested multiplications: toKilobytes multiplies toMegabytes, the identity, by 1000,
        // and this line multiplies by 1000 again. So 1 megabyte gives 1,000,000 bytes.
        @Override
        public double toBytes(final double size) {
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        // This goes down the binary side, not through kilobytes. 1 megabyte goes to toMebibytes =
        // 1 / 1.048576 = 0.95367431640625, then × 1024 = 976.5625 kibibytes, which equals
        // 1,000,000 / 1024.
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return size;
        }
        // One mebibyte is 1024² bytes, which is 1.048576 megabytes. Dividing by R² therefore moves
        // a decimal size into the binary family at this level. Math.pow is evaluated again on
        // every call.
        @Override
        public double toMebibytes(final double size) {
          return size / Math.pow(R, 2);
        }
       // Upward steps divide the constant's own level, so 2500 megabytes gives 2.5 gigabytes. The
       // methods for higher units repeat the division once per prefix.
       @Override
        public double toGigabytes(final double size) {
          return toMegabytes(size) / DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toMebibytes(size) / BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toGigabytes(size) / DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toGibibytes(size) / BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },MEBIBYTES{
        // MEBIBYTES pairs with MEGABYTES through the same R² link, but in the opposite direction.
        // Here toMegabytes multiplies, where MEGABYTES.toMebibytes divides.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toMebibytes(source);
        }
        // Two binary steps down: toKibibytes gives 1024 per mebibyte, and × 1024 gives 1,048,576
        // bytes per mebibyte.
        @Override
        public double toBytes(final double size) {
          return toKibibytes(size)*BK;
        }
        // Reaches kilobytes through the decimal side: 1 mebibyte goes to toMegabytes = 1.048576,
        // then × 1000 = 1048.576 kilobytes.
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override

        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        // 1 mebibyte × R² = 1.048576 megabytes. Every decimal-family result in this body passes
        // through this line, from kilobytes up to the last decimal-only unit.
        @Override
        public double toMegabytes(final double size) {
          return size * Math.pow(R, 2);
        }
        @Override
        public double toMebibytes(final double size) {
          return size;
        }
       @Override
        public double toGigabytes(final double size) {
          return toMegabytes(size) / DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toMebibytes(size) / BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toGigabytes(size) / DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toGibibytes(size) / BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },GIGABYTES{
        // GIGABYTES links the families at its own level through R³ = 1.073741824.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toGigabytes(source);
        }
        @Override
        public double toBytes(final double size) {
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        // Each lower binary unit multiplies the one above it by 1024, starting from toMebibytes,
        // which itself comes from toGibibytes. So kibibytes here are size / R³ × 1024², and 1
        // gigabyte gives 976,562.5 kibibytes.
        @Override

        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return size;
        }
       // 1 gigabyte / 1.073741824 ≈ 0.9313225746 gibibytes, which is the same as 1,000,000,000 /
       // 1024³.
       @Override
        public double toGibibytes(final double size) {
          return size / Math.pow(R, 3);
        }
       @Override
        public double toTerabytes(final double size) {
          return toGigabytes(size) / DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toGibibytes(size) / BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },GIBIBYTES{
        // GIBIBYTES mirrors GIGABYTES through the same R³ link, with the multiplication in
        // toGigabytes.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toGibibytes(source);
        }
        // Three binary steps: 1 gibibyte gives 1024 mebibytes, then 1,048,576 kibibytes, then
        // 1,073,741,824 bytes.
        @Override
        public double toBytes(final double size) {
          return toKibibytes(size)*BK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       // 1 gibibyte × R³ = 1.073741824 gigabytes. The decimal results in this body, from kilobytes
       // upward, all start from this value.
       @Override
        public double toGigabytes(final double size) {
          return size * Math.pow(R, 3);
        }
       @Override
        public double toGibibytes(final double size) {
          return size;
        }
       @Override
        public double toTerabytes(final double size) {
          return toGigabytes(size) / DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toGibibytes(size) / BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },TERABYTES{
        // TERABYTES links the families at its own level through R⁴ = 1.099511627776.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toTerabytes(source);
        }
        @Override
        public double toBytes(final double size) {
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        // Three binary multiplications on top of the R⁴ link. 1 terabyte gives 1 / R⁴ ≈ 0.9094947
        // tebibytes, then × 1024³ = 976,562,500 kibibytes, which is 10¹² / 1024.
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return size;
        }
       // 1 terabyte is 10¹² bytes and 1 tebibyte is 1024⁴ bytes, so the ratio between them is
       // (1024 / 1000)⁴ = R⁴.
       @Override
        public double toTebibytes(final double size) {
          return size / Math.pow(R, 4);
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },TEBIBYTES{
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toTebibytes(source);
        }
        // Four BK steps through gibi, mebi and kibi down to bytes: 1 tebibyte gives 1024⁴ =
        // 1,099,511,627,776 bytes.
        @Override
        public double toBytes(final double size) {
          return toKibibytes(size)*BK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       // 1 tebibyte × R⁴ = 1.099511627776 terabytes. toGigabytes, toMegabytes and toKilobytes each
       // multiply this value by 1000 in turn.
       @Override
        public double toTerabytes(final double size) {
          return size * Math.pow(R, 4);
        }
       @Override
        public double toTebibytes(final double size) {
          return size;
        }
       @Override
        public double toPetabytes(final double size) {
          return toTerabytes(size) / DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toTebibytes(size) / BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },PETABYTES{
        // PETABYTES links the families at its own level through R⁵ ≈ 1.125899906842624.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toPetabytes(source);
        }
        // Five multiplications by 1000 give 10¹⁵ bytes per petabyte. Past 2⁵³, about 9.007 × 10¹⁵,
        // a double can no longer hold every whole number, so distinct byte counts at this scale
        // and above can collapse to the same value.
        @Override
        public double toBytes(final double size) {
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return size;
        }
       // 1 petabyte / R⁵ ≈ 0.8881784197 pebibytes.
       @Override
        public double toPebibytes(final double size) {
          return size / Math.pow(R, 5);
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },PEBIBYTES{
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toPebibytes(source);
        }
        // Five BK steps: 1 pebibyte gives 2⁵⁰ = 1,125,899,906,842,624 bytes.
        @Override
        public double toBytes(final double size) {
          return toKibibytes(size)*BK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       // 1 pebibyte × R⁵ ≈ 1.1258999068 petabytes. The lower decimal units in this body multiply
       // this by 1000 per step.
       @Override
        public double toPetabytes(final double size) {
          return size * Math.pow(R, 5);
        }
       @Override
        public double toPebibytes(final double size) {
          return size;
        }
       @Override
        public double toExabytes(final double size) {
          return toPetabytes(size) / DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toPebibytes(size) / BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },EXABYTES{
        // EXABYTES links the families at its own level through R⁶ ≈ 1.152921504606847.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toExabytes(source);
        }
        @Override
        public double toBytes(final double size) {
          // Six multiplications by 1000 give 10¹⁸ bytes per exabyte, which is beyond the range
          // where a double holds every whole number.
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       @Override
        public double toExabytes(final double size) {
          return size;
        }
       // 1 exabyte / R⁶ ≈ 0.867361738 exbibytes.
       @Override
        public double toExbibytes(final double size) {
          return size / Math.pow(R, 6);
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },EXBIBYTES{
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toExbibytes(source);
        }
        @Override
        public double toBytes(final double size) {
          // Six BK steps give 2⁶⁰ bytes per exbibyte, about 1.152921504606847 × 10¹⁸.
          return toKibibytes(size)*BK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       // 1 exbibyte × R⁶ ≈ 1.1529215046 exabytes. The decimal results below and above this level
       // in this body all start here.
       @Override
        public double toExabytes(final double size) {
          return size * Math.pow(R, 6);
        }
       @Override
        public double toExbibytes(final double size) {
          return size;
        }
       @Override
        public double toZettabytes(final double size) {
          return toExabytes(size) / DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toExbibytes(size) / BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },ZETTABYTES{
        // ZETTABYTES links the families at its own level through R⁷ ≈ 1.180591620717411.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toZettabytes(source);
        }
        @Override
        public double toBytes(final double size) {
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toZettabytes(size) * DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toZebibytes(size) * BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return size;
        }
       // 1 zettabyte / R⁷ ≈ 0.8470329473 zebibytes. The higher binary methods here divide by 1024
       // from this value.
       @Override
        public double toZebibytes(final double size) {
          return size / Math.pow(R, 7);
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },ZEBIBYTES{
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toZebibytes(source);
        }
        @Override
        public double toBytes(final double size) {
          return toKibibytes(size)*BK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toZettabytes(size) * DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toZebibytes(size) * BK;
        }
       // 1 zebibyte × R⁷ ≈ 1.1805916207 zettabytes. Exabytes and the lower decimal units are
       // reached by multiplying this value down by 1000 per step.
       @Override
        public double toZettabytes(final double size) {
          return size * Math.pow(R, 7);
        }
       @Override
        public double toZebibytes(final double size) {
          return size;
        }
       @Override
        public double toYottabytes(final double size) {
          return toZettabytes(size) / DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toZebibytes(size) / BK;
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },YOTTABYTES{
        // YOTTABYTES is the highest constant with a binary partner at its own level. The link uses
        // R⁸ ≈ 1.208925819614629.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toYottabytes(source);
        }
        @Override
        public double toBytes(final double size) {
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toZettabytes(size) * DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toZebibytes(size) * BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toYottabytes(size) * DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toYobibytes(size) * BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return size;
        }
       // 1 yottabyte / R⁸ ≈ 0.8271806125 yobibytes. This is the last R power in the enum that
       // stands for a pair of units at the same level.
       @Override
        public double toYobibytes(final double size) {
          return size / Math.pow(R, 8);
        }
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },YOBIBYTES{
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toYobibytes(source);
        }
        @Override
        public double toBytes(final double size) {
          return toKibibytes(size)*BK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toZettabytes(size) * DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toZebibytes(size) * BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toYottabytes(size) * DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toYobibytes(size) * BK;
        }
       // 1 yobibyte × R⁸ ≈ 1.2089258196 yottabytes. The three decimal-only targets after this
       // method divide this value further by 1000.
       @Override
        public double toYottabytes(final double size) {
          return size * Math.pow(R, 8);
        }
       @Override
        public double toYobibytes(final double size) {
          return size;
        }
       // The decimal-only units are reached from a binary size through toYottabytes. So 1 yobibyte
       // gives about 1.2089 yotta units, then / 1000 ≈ 0.0012089 in this unit.
       @Override
        public double toXenottabytes(final double size) {
          return toYottabytes(size) / DK;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },XENOTTABYTES{
        // XENOTTABYTES has no binary unit at its own level. Every binary result here goes through
        // toYobibytes, which converts the yotta figure using the same R⁸ link as YOTTABYTES.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toXenottabytes(source);
        }
        @Override
        public double toBytes(final double size) {
          // Nine multiplications by 1000 down through yotta to kilo, then this one to bytes: 1
          // unit gives 10²⁷ bytes.
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toZettabytes(size) * DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toZebibytes(size) * BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toYottabytes(size) * DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toYobibytes(size) * BK;
        }
       // One decimal step down from this constant's own level, so 1 unit gives 1000 yottabytes.
       // The lower decimal methods multiply from here.
       @Override
        public double toYottabytes(final double size) {
          return toXenottabytes(size) * DK;
        }
       // 1 unit gives toYottabytes = 1000, then / R⁸ ≈ 827.18 yobibytes. The lower binary units
       // multiply this by 1024 per step.
       @Override
        public double toYobibytes(final double size) {
          return toYottabytes(size) / Math.pow(R, 8);
        }
       @Override
        public double toXenottabytes(final double size) {
          return size;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return toXenottabytes(size) / DK;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },SHILENTNOBYTES{
        // SHILENTNOBYTES computes its one step down, toXenottabytes, as × BK / R instead of × DK.
        // All of its other lower units are derived from that step.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toShilentnobytes(source);
        }
        @Override
        public double toBytes(final double size) {
          // Ten steps down to bytes, the first of them the × BK / R step. So 1 unit gives about
          // 10³⁰ bytes.
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toZettabytes(size) * DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toZebibytes(size) * BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toYottabytes(size) * DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toYobibytes(size) * BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toXenottabytes(size) * DK;
        }
       // Uses the same R⁸ link as XENOTTABYTES, but starts from toYottabytes = toXenottabytes ×
       // 1000. So 1 unit gives about 10⁶ yotta units, then / R⁸ ≈ 827,180.6 yobibytes.
       @Override
        public double toYobibytes(final double size) {
          return toYottabytes(size) / Math.pow(R, 8);
        }
       // Evaluates as (size × 1024) / 1.024, left to right. BK / R equals 1000 in exact
       // arithmetic, so 2 gives 2048 / 1.024 = 2000 xenotta units, up to the rounding that the
       // division by 1.024 brings.
       @Override
        public double toXenottabytes(final double size) {
          return toShilentnobytes(size) * BK / R;
        }
       @Override
        public double toShilentnobytes(final double size) {
          return size ;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return toShilentnobytes(size) / DK;
        }
    },DOMEGEMEGROTTEBYTES{
        // DOMEGEMEGROTTEBYTES stacks two × BK / R steps at the top of its chain before the
        // ordinary × 1000 steps take over at yotta.
        private static final double DK = 1000;
        private static final double BK = 1024;
        private static final double R = 1.024;
       @Override
        public double convert(final double source, final ByteUnit sourceUnit) {
         return sourceUnit.toDomegemegrottebytes(source);
        }
        @Override
        public double toBytes(final double size) {
          // Eleven steps down give about 10³³ bytes per unit, two of them computed as × 1024 /
          // 1.024. Sizes above roughly 1.8 × 10²⁷⁵ exceed Double.MAX_VALUE at the end of this
          // chain and come out as Infinity.
          return toKilobytes(size)*DK;
        }
        @Override
        public double toKilobytes(final double size) {
          return toMegabytes(size) * DK;
        }
        @Override
        public double toKibibytes(final double size) {
            return toMebibytes(size) * BK;
        }
        @Override
        public double toMegabytes(final double size) {
          return toGigabytes(size) * DK;
        }
        @Override
        public double toMebibytes(final double size) {
          return toGibibytes(size) * BK;
        }
       @Override
        public double toGigabytes(final double size) {
          return toTerabytes(size) * DK;
        }
       @Override
        public double toGibibytes(final double size) {
          return toTebibytes(size) * BK;
        }
       @Override
        public double toTerabytes(final double size) {
          return toPetabytes(size) * DK;
        }
       @Override
        public double toTebibytes(final double size) {
          return toPebibytes(size) * BK;
        }
       @Override
        public double toPetabytes(final double size) {
          return toExabytes(size) * DK;
        }
       @Override
        public double toPebibytes(final double size) {
          return toExbibytes(size) * BK;
        }
       @Override
        public double toExabytes(final double size) {
          return toZettabytes(size) * DK;
        }
       @Override
        public double toExbibytes(final double size) {
          return toZebibytes(size) * BK;
        }
       @Override
        public double toZettabytes(final double size) {
          return toYottabytes(size) * DK;
        }
       @Override
        public double toZebibytes(final double size) {
          return toYobibytes(size) * BK;
        }
       @Override
        public double toYottabytes(final double size) {
          return toXenottabytes(size) * DK;
        }
       @Override
        public double toYobibytes(final double size) {
          return toYottabytes(size) / Math.pow(R, 8);
        }
       @Override
        public double toXenottabytes(final double size) {
          // Two × BK / R steps: 1 unit gives about 1000 shilentno units, then about 1,000,000
          // xenotta units.
          return toShilentnobytes(size) * BK / R;
        }
       @Override
        public double toShilentnobytes(final double size) {
          // This is the topmost link in the enum. Each method in this body other than the identity
          // starts from this value, either directly or through toShilentnobytes.
          return toDomegemegrottebytes(size) * BK / R;
        }
       @Override
        public double toDomegemegrottebytes(final double size) {
          return size ;
        }
    };
    /**
     * These are the decimal step of 1000 and the binary step of 1024 between neighbouring
     * prefixes. The constant bodies declare same-named fields that shadow these, so a value
     * changed only here does not reach the arithmetic inside the constants.
     */
    private static final double DK = 1000;
    private static final double BK = 1024;
    /**
     * R is BK / DK; the kilo and kibi methods use it as the ratio 1 kibibyte = 1.024 kilobytes,
     * and each pair n steps above bytes its n-th power, e.g. 1 mebibyte = 1.024^2 megabytes.
     */
    private static final double R = 1.024;
    /**
     * The base bodies throw AbstractMethodError, so a result exists only where a constant
     * overrides the method. For example, MEGABYTES.convert(2048, KIBIBYTES) runs
     * KIBIBYTES.toMegabytes(2048) = 2048 × 1.024 / 1000 = 2.097152. No method checks its input: 0
     * gives 0, a negative size keeps its sign, and NaN and infinities pass through.
     */
    public double convert(final double source, final ByteUnit sourceUnit) {
        throw new AbstractMethodError();
    }
    /**
     * The receiver names the unit the size is in, so KILOBYTES.toBytes(1.5) = 1500 and
     * BYTES.toBytes returns its argument. Decimal constants reach bytes through toKilobytes and
     * binary constants through toKibibytes.
     */
    public double toBytes(final double size) {
        throw new AbstractMethodError();
    }

    public double toKilobytes(final double size) {
        throw new AbstractMethodError();
    }

    /**
     * In each binary constant toBytes is toKibibytes(size) × 1024, so this is the last binary step
     * before bytes. In decimal constants from MEGABYTES on, it is reached by multiplying
     * toMebibytes by 1024.
     */
    public double toKibibytes(final double size) {
        throw new AbstractMethodError();
    }

    /**
     * KILOBYTES and KIBIBYTES reach megabytes by dividing their kilobyte figure by 1000. The
     * constants above them multiply down from gigabytes, and MEBIBYTES uses R².
     */
    public double toMegabytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toMebibytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toGigabytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toGibibytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toTerabytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toTebibytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toPetabytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toPebibytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toExabytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toExbibytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toZettabytes(final double size) {
        throw new AbstractMethodError();
    }
    public double toZebibytes(final double size) {
        throw new AbstractMethodError();
    }
    /**
     * In XENOTTABYTES and the two constants above it, this method is where lower units enter the
     * ordinary decimal chain. Their binary results also pass through it on the way to toYobibytes.
     */
    public double toYottabytes(final double size) {
        throw new AbstractMethodError();
    }
    /**
     * This is the highest binary target. From a larger unit it is reached only by dividing the
     * yotta figure by R⁸. From a smaller unit it is reached by dividing the zebibyte figure by
     * 1024.
     */
    public double toYobibytes(final double size) {
        throw new AbstractMethodError();
    }
    /**
     * This is the first decimal-only target. Below XENOTTABYTES every constant computes it as the
     * yotta figure / 1000, so 10²⁴ yottabytes gives 10²¹ units.
     */
    public double toXenottabytes(final double size) {
        throw new AbstractMethodError();
    }
    /**
     * Below SHILENTNOBYTES every constant computes this as the xenotta figure / 1000.
     * DOMEGEMEGROTTEBYTES instead multiplies its own size by 1024 / 1.024.
     */
    public double toShilentnobytes(final double size) {
        throw new AbstractMethodError();
    }
    /**
     * This is the deepest decimal target. Every constant except DOMEGEMEGROTTEBYTES divides
     * toShilentnobytes by 1000, so a size in any lower unit gets one more division by 1000 than
     * toShilentnobytes gives.
     */
    public double toDomegemegrottebytes(final double size) {
        throw new AbstractMethodError();
    }
}
