package app.statistics

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** Zeitraum der Auswertung; CUSTOM nimmt den gewählten Bereich des Filters. */
enum class StatsPeriod(val label: String) {
    TODAY("Heute"),
    THIS_WEEK("Diese Woche"),
    THIS_MONTH("Dieser Monat"),
    LAST_MONTH("Letzter Monat"),
    THIS_YEAR("Dieses Jahr"),
    CUSTOM("Eigener Zeitraum");

    /** Der Bereich um [today], beide Enden einschließlich; CUSTOM ohne Auswahl: nur [today]. */
    fun dateRange(today: LocalDate): ClosedRange<LocalDate> = when (this) {
        TODAY, CUSTOM -> today..today
        THIS_WEEK -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).let { it..it.plusDays(6) }
        THIS_MONTH -> today.withDayOfMonth(1)..today.with(TemporalAdjusters.lastDayOfMonth())
        LAST_MONTH -> today.minusMonths(1).let { it.withDayOfMonth(1)..it.with(TemporalAdjusters.lastDayOfMonth()) }
        THIS_YEAR -> today.withDayOfYear(1)..today.with(TemporalAdjusters.lastDayOfYear())
    }
}

/** Der Zeitraum unter den Namen, die Filter, Auswertung und Bildschirm verwenden. */
typealias DateRangePreset = StatsPeriod
typealias StatisticsPeriod = StatsPeriod

/** Einteilung der Umsatzentwicklung (Tag, Woche, Monat). */
enum class PeriodUnit(val label: String) {
    DAY("Tag"),
    WEEK("Woche"),
    MONTH("Monat"),
}

typealias ReportGranularity = PeriodUnit
typealias StatisticsGranularity = PeriodUnit
