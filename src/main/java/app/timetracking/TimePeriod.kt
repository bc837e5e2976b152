package app.timetracking

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.util.Locale

/**
 * Zeitraum der Zeiterfassung: Tag, Woche (ab Montag) oder Monat um einen Bezugszeitpunkt.
 * Beide Grenzen sind einschließlich; alle Rechnungen in der Zeitzone des Geräts.
 */
enum class TimePeriod(val label: String) {
    DAY("Tag"),
    WEEK("Woche"),
    MONTH("Monat");

    companion object {
        private val dayFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMANY)
        private val monthFormat = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMANY)

        private fun startDate(period: TimePeriod, reference: Long): LocalDate {
            val date = Instant.ofEpochMilli(reference).atZone(ZoneId.systemDefault()).toLocalDate()
            return when (period) {
                DAY -> date
                WEEK -> date.minusDays((date.dayOfWeek.value - 1).toLong())
                MONTH -> date.withDayOfMonth(1)
            }
        }

        private fun next(period: TimePeriod, date: LocalDate, steps: Long): LocalDate = when (period) {
            DAY -> date.plusDays(steps)
            WEEK -> date.plusWeeks(steps)
            MONTH -> date.plusMonths(steps)
        }

        private fun millis(date: LocalDate): Long = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        fun periodStart(period: TimePeriod, reference: Long): Long = millis(startDate(period, reference))

        /** Letzte Millisekunde des Zeitraums. */
        fun periodEnd(period: TimePeriod, reference: Long): Long = millis(next(period, startDate(period, reference), 1)) - 1

        /** Der Bezugszeitpunkt um [steps] Zeiträume verschoben (negativ: zurück). */
        fun shift(period: TimePeriod, reference: Long, steps: Long): Long = millis(next(period, startDate(period, reference), steps))

        /** z. B. "03.06.2024", "KW 23: 03.06.2024 - 09.06.2024", "Juni 2024". */
        fun periodTitle(period: TimePeriod, reference: Long): String {
            val start = startDate(period, reference)
            return when (period) {
                DAY -> start.format(dayFormat)
                WEEK -> "KW ${start.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}: ${start.format(dayFormat)} - ${start.plusDays(6).format(dayFormat)}"
                MONTH -> start.format(monthFormat)
            }
        }
    }
}

/** Der Zeitraum unter dem Namen, den Zustand und Bildschirm verwenden. */
typealias DocumentSource = TimePeriod

/** Rundung einer gestoppten Dauer auf die Schrittweite aus den Geräteeinstellungen. */
enum class RoundingMode2 { NONE, NEAREST, UP, DOWN }
