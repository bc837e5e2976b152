/*
 * Holds what a time-tracking screen shows: entries, the running entry, per-category and per-period
 * second totals, daily summaries, the rounding step and a message.
 */
package app.timesheet

import app.forms3.ListEntry
import app.timetracking.DocumentSource

data class TimeTrackingUiState(
    @JvmField val entries: List<*>,
    val runningEntry: ListEntry?,
    val secondsByCategory: Map<*, *>,
    val period: DocumentSource,
    val periodTitle: String,
    val periodSeconds: Long,
    val periodBillableSeconds: Long,
    val dailySummaries: List<*>,
    @JvmField val todaySeconds: Long,
    @JvmField val weekSeconds: Long,
    val roundingMinutes: Int,
    val message: String
)
