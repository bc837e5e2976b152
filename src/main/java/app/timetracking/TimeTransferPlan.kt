/*
 * Groups and total seconds of a planned transfer; nonEmptyGroups drops the groups that have no
 * entry UUIDs.
 */
package app.timetracking

data class TimeTransferPlan(
    val groups: List<TimeTransferGroup> = emptyList(),
    val totalSeconds: Long = 0L
) {
    fun nonEmptyGroups(): List<TimeTransferGroup> =
        groups.filter { it.entryUuids.isNotEmpty() }
}
