package app.timetracking

import app.channel.DurationUtils
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.TimeCategory
import java.time.Instant
import java.time.ZoneId

/**
 * Pure Aggregations- und Gruppierungslogik über Zeiteinträge. Frei von Android-Abhängigkeiten und von
 * Kategorie-Labels.
 */
object TimeEntryStats {

    /** Kategorien, deren Zeit auf Aufträge abrechenbar ist (vgl. `planTransfer`). */
    val countedCategories = listOf(TimeCategory.ANFAHRT, TimeCategory.ARBEITSZEIT)

    /**
     * Each duration goes through DurationUtils.orDefault with 0L. An empty list gives 0.
     */
    fun totalSeconds(entries: List<TimeEntryEntity>): Long =
        entries.sumOf { DurationUtils.orDefault(it.durationSeconds, 0L) }

    /** Summe der für die Abrechnung relevanten Kategorien (Anfahrt + Arbeitszeit). */
    fun sumCountedSeconds(entries: List<TimeEntryEntity>): Long =
        entries
            .filter { it.category in countedCategories }
            .sumOf { DurationUtils.orDefault(it.durationSeconds, 0L) }

    /**
     * Only categories present in entries get a key, so callers need a 0L fallback. For example,
     * ARBEITSZEIT entries of 600 and 900 give ARBEITSZEIT=1500.
     */
    fun secondsByCategory(entries: List<TimeEntryEntity>): Map<TimeCategory, Long> {
        val result = mutableMapOf<TimeCategory, Long>()
        for (entry in entries) {
            val seconds = DurationUtils.orDefault(entry.durationSeconds, 0L)
            val category = entry.category
            // Repeated categories accumulate rather than overwrite.
            result[category] = (result[category] ?: 0L) + seconds
        }
        return result
    }

    /**
     * Gruppiert Einträge nach Tag ([startedAt] in [zone]), neueste zuerst.
     * Eingaben mit `endedAt == null` werden dennoch nach [startedAt] einsortiert.
     */
    fun groupByDay(entries: List<TimeEntryEntity>, zone: ZoneId): List<DailyTimeSummary> =
        entries
            .groupBy { Instant.ofEpochMilli(it.startedAt).atZone(zone).toLocalDateTime().toLocalDate() }
            .entries
            .sortedByDescending { it.key }
            .map { (date, dayEntries) ->
                DailyTimeSummary(
                    date = date,
                    totalSeconds = totalSeconds(dayEntries),
                    secondsByCategory = secondsByCategory(dayEntries),
                    entryCount = dayEntries.size
                )
            }
}
