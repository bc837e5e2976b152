/*
 * The statistics filter selection: preset period, granularity, optional employee, status and
 * custom range, plus a message.
 */
package app.report

import B5.e_2
import app.statistics.DateRangePreset
import app.statistics.ReportGranularity
import de.norvoto.pro.core.database.model.OrderStatus

 data class FilterState(
    val period: DateRangePreset,
    val granularity: ReportGranularity,
    val employeeId: String?,
    val status: OrderStatus?,
    val customRange: e_2?,
    val message: String,
)
