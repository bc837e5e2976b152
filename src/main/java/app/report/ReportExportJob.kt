/*
 * Builds a PDF management report from the report data passed in and reports the outcome through
 * the view model's messageState. invoke first marks the export as running. It then reads the
 * company, builds a period title, six statistics sections and a summary from input.result, and has
 * documentBuilder render the PDF and write it to a new file in the export directory. Finally it
 * replaces messageState with either the file details or an error message.
 */
package app.report

import app.errors.ErrorMessages
import app.storage.FileStorage
import app.format.Formats
import app.statistics.StatisticsReports
import pdf.document.PdfReportWriter

internal class ReportExportJob(
    private val viewModel: ReportViewModel,
    private val input: ReportData,
) {
    internal suspend operator fun invoke() {
        // copy keeps the previous file and message while isExporting is true, so the last result
        // stays visible during the run.
        viewModel.messageState.value = viewModel.messageState.value.copy(isExporting = true)
        try {
            val company = viewModel.companyDao.findCompany()
            val result = input.result
            val range = input.range
            val title = "Zeitraum: ${Formats.formatDate(range.start)} bis ${
                Formats.formatDate(
                    range.endInclusive
                )
            }"
            val sections = listOf(
                StatisticsReports.revenueReport(result),
                StatisticsReports.employeeComparisonReport(result),
                StatisticsReports.documentReport(result),
                StatisticsReports.topArticlesReport(result),
                StatisticsReports.timeDistributionReport(result),
                StatisticsReports.statusReport(result)
            )
            val summary = StatisticsReports.summaryEntries(result)
            val pdf = PdfReportWriter.buildManagementReport(
                subtitle = title,
                keyValues = summary,
                sections = sections,
                company = company
            )
            // The file name comes from statisticsTitle with the selected range and the
            // "Management-Report" label, and the extension is pdf.
            val file = FileStorage.createFile(
                viewModel.fileStorage.exportDirectory(),
                StatisticsReports.statisticsTitle(
                    input.range,
                    "Management-Report"
                ),
                "pdf"
            )
            viewModel.documentBuilder.writePdf(pdf, file)
            // On success the state is replaced as a whole, so isExporting goes back to false
            // together with the new file and message.
            viewModel.messageState.value = ExportState(
                isExporting = false,
                file = ExportFile(
                    path = file.absolutePath,
                    fileName = file.name,
                    mimeType = "application/pdf",
                    format = "PDF"
                ),
                message = "Der Management-Report wurde erzeugt: ${file.name}"
            )
        } catch (e: Exception) {
            // A failure in any step above ends here and clears both isExporting and file. A
            // message-less exception yields an empty text to which the hint about orders in the
            // chosen period is added.
            viewModel.messageState.value = ExportState(
                isExporting = false,
                file = null,
                message = ErrorMessages.withHint(
                    e.message.orEmpty(),
                    "Prüfe, ob im gewählten Zeitraum Aufträge stehen, und exportiere danach erneut"
                )
            )
        }
    }

}
