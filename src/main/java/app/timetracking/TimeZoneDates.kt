/*
 * Converts epoch millis to a local date or date-time in a given zone and finds the start of that
 * week.
 */
package app.timetracking

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

internal object TimeZoneDates {
    fun toLocalDateTime(millis: Long, zone: ZoneId): java.time.LocalDateTime =
        Instant.ofEpochMilli(millis).atZone(zone).toLocalDateTime()

    fun toLocalDate(millis: Long, zone: ZoneId): LocalDate =
        toLocalDateTime(millis, zone).toLocalDate()

    fun weekStartMillis(dateMillis: Long, zone: ZoneId): Long {
        val date = toLocalDate(dateMillis, zone)
        // previousOrSame keeps a Monday as it is and otherwise steps back, so a Sunday goes back
        // six days; the method returns that Monday's start in the zone as epoch millis.
        val monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return monday.atStartOfDay(zone).toInstant().toEpochMilli()
    }
}
