// Kotlin's ClosedRange (kotlin.ranges) under its shrinker name B5.e_2; every use is a date range.
package B5

typealias e_2 = ClosedRange<java.time.LocalDate>
