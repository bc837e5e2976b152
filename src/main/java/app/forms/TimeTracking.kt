package app.forms

import de.norvoto.pro.core.database.entity.TimeEntryEntity
import java.time.Instant
import java.time.ZoneId

internal object TimeTracking {
    /**
     * Sekunden der Einträge, die auf den lokalen Tag von [nowMillis] fallen; ein laufender Eintrag
     * zählt bis [nowMillis], Teile vor oder nach dem Tag zählen nicht.
     */
    fun secondsOnLocalDay(entries: List<TimeEntryEntity>, nowMillis: Long): Long {
        val zone = ZoneId.systemDefault()
        val day = Instant.ofEpochMilli(nowMillis).atZone(zone).toLocalDate()
        val dayStart = day.atStartOfDay(zone).toInstant().toEpochMilli()
        val dayEnd = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        return entries.filter { !it.isDeleted }.sumOf { entry ->
            val start = maxOf(entry.startedAt, dayStart)
            val end = minOf(entry.endedAt ?: nowMillis, dayEnd)
            if (end > start) (end - start) / 1000 else 0L
        }
    }
}
