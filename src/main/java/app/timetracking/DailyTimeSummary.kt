/*
 * Totals for one day of time entries: overall seconds, seconds per category and the number of
 * entries.
 */
package app.timetracking

import de.norvoto.pro.core.database.model.TimeCategory
import java.time.LocalDate

/** Aggregat eines einzelnen Tages. */
data class DailyTimeSummary(
    val date: LocalDate,
    val totalSeconds: Long,
    val secondsByCategory: Map<TimeCategory, Long>,
    val entryCount: Int
) {
    /**
     * Absent categories count as 0, so 3600 s of ARBEITSZEIT with no ANFAHRT key gives 3600.
     */
    val travelAndWorkSeconds: Long
        get() = (secondsByCategory[TimeCategory.ARBEITSZEIT] ?: 0L) +
                (secondsByCategory[TimeCategory.ANFAHRT] ?: 0L)
}
