// kotlin.ranges.RangesKt (coerceAtLeast / coerceAtMost) under the shrinker name app.channel.DurationUtils;
// orDefault and atLeast are coerceAtLeast, dateRange is rangeTo, under the names the callers use.
package app.channel

object DurationUtils {
    @JvmStatic fun orDefault(value: Long, minimum: Long): Long = value.coerceAtLeast(minimum)
    @JvmStatic fun atLeast(value: Long, minimum: Long): Long = value.coerceAtLeast(minimum)
    @JvmStatic fun coerceAtLeast(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)
    @JvmStatic fun coerceAtMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
    @JvmStatic fun <T : Comparable<T>> dateRange(start: T, end: T): ClosedRange<T> = start..end
}
