/*
 * Exports the order report as a UTF-8 CSV file and publishes its progress through stateFlow. First
 * isExporting is set and the message is cleared. The rows are then built and written to a new file
 * in the export directory. A final ExportState carries either the file or an error message with a
 * hint.
 */
package app.report

import app.errors.ErrorMessages
import app.spreadsheet.buildCsv
import app.statistics.StatisticsReports
import app.storage.FileStorage

suspend fun ReportViewModel.exportCsv(data: EvaluationData) {
    stateFlow.value = stateFlow.value.copy(isExporting = true, message = "")
    try {

        val rows=StatisticsReports.orderReport(data.orders, data.positions, data.articles, data.timeEntries)
        val text= buildCsv(rows, StatisticsReports.orderHeaders)
        val file=FileStorage.createFile(fileStorage.exportDirectory(), StatisticsReports.statisticsTitle(data.range, "CSV"), "csv"); file.writeText(text, Charsets.UTF_8)
        stateFlow.value = ExportState(false, ExportFile(file.absolutePath, file.name, "text/csv", "CSV"), "Die CSV-Datei wurde erzeugt: ${file.name}")
    } catch (e:Exception){ stateFlow.value = ExportState(false,null,ErrorMessages.withHint(e.message.orEmpty(),"Prüfe, ob im gewählten Zeitraum Aufträge stehen, und exportiere danach erneut")) }
}
