/*
 * A closed date range where any two empty ranges (start after end) are equal and hash to -1;
 * otherwise equality compares both endpoints.
 */
package app.ranges

import java.time.LocalDate

class LocalDateRange(start: LocalDate, endInclusive: LocalDate) : ClosedRange<LocalDate> {
    override val start: LocalDate = start
    override val endInclusive: LocalDate = endInclusive

    override fun equals(other: Any?): Boolean = other is LocalDateRange &&
        (isEmpty() && other.isEmpty() ||
        start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())

    override fun toString(): String = "$start..$endInclusive"
}
