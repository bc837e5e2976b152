// kotlin.ranges.ClosedRange under the shrinker name app.range.ValueRange.
package app.range

typealias ValueRange<T> = ClosedRange<T>
