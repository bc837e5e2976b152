/*
 * Builds a TimeTransferPlan for one order from time entries. It first filters the entries eligible
 * for transfer, then forms one group per category with summed seconds and entry UUIDs, then totals
 * the seconds of all eligible entries. The object holds no state, and categoryLabels maps each
 * category to a German display name.
 */
package app.timetracking

import app.channel.DurationUtils
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.TimeCategory

/**
 * Bildet Zeiteinträge für die Überführung auf einen Auftrag ab.
 * Berücksichtigt werden nur nicht abgerechnete, abgeschlossene Einträge ohne Auftrag oder mit diesem Auftrag.
 */
object TimeTransferPlanner {

    val categoryLabels = mapOf(
        TimeCategory.ANFAHRT to "Anfahrt",
        TimeCategory.ARBEITSZEIT to "Arbeitszeit",
        TimeCategory.PAUSE to "Pause",
        TimeCategory.ABFAHRT to "Abfahrt"
    )

    fun planTransfer(
        orderId: String,
        entries: List<TimeEntryEntity>
    ): TimeTransferPlan {
        // Keeps entries that are unbilled, ended, unassigned or already on orderId, and in a
        // counted category. Sorting by category name and then startedAt puts each group's UUIDs in
        // start order.
        val eligible = entries
            .filter { !it.isBilled && it.endedAt != null }
            .filter { it.orderId == null || it.orderId == orderId }
            .filter { it.category in TimeEntryStats.countedCategories }
            .sortedWith(compareBy({ it.category.name }, { it.startedAt }))

        val groups = kotlin.collections.m_2.C(TimeEntryStats.countedCategories).map { category ->
            val categoryEntries = eligible.filter { it.category == category }
            // A category with no eligible entries still yields a group with 0 seconds and no
            // UUIDs, which TimeTransferPlan.nonEmptyGroups drops.
            TimeTransferGroup(
                category = category,
                seconds = categoryEntries.sumOf { DurationUtils.orDefault(it.durationSeconds, 0L) },
                entryUuids = categoryEntries.map { it.uuid }
            )
        }

        return TimeTransferPlan(
            groups = groups,
            totalSeconds = eligible.sumOf { DurationUtils.orDefault(it.durationSeconds, 0L) }
        )
    }
}
