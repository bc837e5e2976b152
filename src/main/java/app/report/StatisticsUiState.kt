/*
 * Holds the same filter fields as FilterState together with the employee list, the result and the
 * admin flag. It also holds the three ExportState fields, flattened as isExporting, exportFile and
 * exportMessage.
 */
package app.report

import B5.e_2
import app.statistics.DateRangePreset
import app.statistics.ReportGranularity
import app.statistics.StatisticsResult
import de.norvoto.pro.core.database.model.OrderStatus

/** Gesamter Zustand des Statistik-Moduls: Filter, Ergebnis und Export. */
data class StatisticsUiState(
    val period: DateRangePreset,
    val granularity: ReportGranularity,
    val employeeId: String?,
    val status: OrderStatus?,
    val customRange: e_2?,
    val employees: List<*>,
    val result: StatisticsResult,
    val message: String,
    val isAdmin: Boolean,
    val isExporting: Boolean,
    val exportFile: ExportFile?,
    val exportMessage: String,
) {
    /**
     * This custom text, labelled StatistikUiState, lists every field, including the full employee
     * list and the result.
     */
    override fun toString(): String =
        "StatistikUiState(period=$period, granularity=$granularity, employeeId=$employeeId, status=$status, customRange=$customRange, employees=$employees, result=$result, message=$message, isAdmin=$isAdmin, isExporting=$isExporting, exportFile=$exportFile, exportMessage=$exportMessage)"
}
