package app.timesheet.ui

import android.content.Context
import androidx.compose.material3.Text
import app.collections.FileShare
import app.forms3.ListEntry
import app.timesheet.TimesheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v5.a_2

// The actions and dialog parts that app.collections.TimerScreens builds for the time tracking screen.

/**
 * The two export buttons of the period card: kind 0 writes the CSV, 1 the PDF (Zeitnachweis) of
 * the period and hands the file to [shareLauncher]; a failed export only sets the message.
 */
class TimerClickAction(
    val scope: CoroutineScope,
    val viewModel: TimesheetViewModel,
    val shareLauncher: c.h,
    val context: Context,
    val kind: Int,
) : a_2 {
    override fun invoke(): Any? {
        scope.launch {
            val label = if (kind == 0) "CSV" else "PDF"
            val file = if (kind == 0) viewModel.exportCsv() else viewModel.exportPdf()
            if (file == null) {
                viewModel.employeeNameState.value = "Der $label-Export ist fehlgeschlagen."
                return@launch
            }
            viewModel.employeeNameState.value = "$label gespeichert: ${file.name}"
            val mimeType = if (kind == 0) "text/csv" else "application/pdf"
            shareLauncher.a(FileShare.createShareIntent(context, file, mimeType, file.nameWithoutExtension, "Zeiterfassung teilen"))
        }
        return Unit
    }
}

/** Text of the entry dialog (kind 0): title, details and duration of the selected entry. */
class EntryDetailsText(val entry: ListEntry, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(entry.title)
        if (entry.subtitle.isNotBlank()) Text(entry.subtitle)
        if (entry.trailing.isNotBlank()) Text(entry.trailing)
        return Unit
    }
}

object TimesheetComposables {
    /** Title of the entry dialog. */
    @JvmField
    val entryDialogTitle: (Any?, Any?) -> Any? = { _, _ -> Text("Zeiteintrag") }
}

/** The button labels of the period card (app.timesheet.ui.ExportContent). */
object ExportComposables {
    private fun label(text: String): (Any?, Any?, Any?) -> Any? = { _, _, _ -> Text(text) }

    @JvmField val previousButtonContent: (Any?, Any?) -> Any? = { _, _ -> Text("Vorheriger Zeitraum") }
    @JvmField val nextButtonContent: (Any?, Any?) -> Any? = { _, _ -> Text("Nächster Zeitraum") }
    @JvmField val todayButtonContent = label("Heute anzeigen")
    @JvmField val csvButtonContent = label("CSV exportieren")
    @JvmField val pdfButtonContent = label("PDF exportieren")
}
