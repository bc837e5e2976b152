/*
 * One category's share of a transfer plan: its summed seconds and the entry UUIDs behind them.
 */
package app.timetracking

import de.norvoto.pro.core.database.model.TimeCategory

data class TimeTransferGroup(
    val category: TimeCategory,
    val seconds: Long,
    val entryUuids: List<String>
)
