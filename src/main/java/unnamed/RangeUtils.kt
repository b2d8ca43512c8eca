package unnamed

open class RangeUtils : RangesBase() {
    companion object {
        @JvmStatic
        fun coerceIn(i: Int, minimumValue: Int, maximumValue: Int): Int {
            // An inverted range has no valid result, so this throws instead of picking a bound;
            // coerceIn(15, 0, 10) gives 10.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (i < minimumValue) {
                return minimumValue
            }
            return if (i > maximumValue) maximumValue else i
        }

        @JvmStatic
        fun until(i: Int, i2: Int): IntRange {
            // For Int.MIN_VALUE, i2 - 1 would overflow, so the range is empty instead.
            return if (i2 <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(i, i2 - 1)
        }

        @JvmStatic
        fun downTo(i: Int, i2: Int): IntProgression {
            // Runs from i down to i2 inclusive; empty when i < i2.
            return IntProgression.fromClosedRange(i, i2, -1)
        }

        @JvmStatic
        fun maxOf(i: Int, i2: Int): Int {
            return if (i < i2) i2 else i
        }

        @JvmStatic
        fun maxOfLong(j: Long, j2: Long): Long {
            return if (j < j2) j2 else j
        }

        @JvmStatic
        fun minOf(i: Int, i2: Int): Int {
            return if (i > i2) i2 else i
        }

        @JvmStatic
        fun minOfLong(j: Long, j2: Long): Long {
            return if (j > j2) j2 else j
        }
    }
}
