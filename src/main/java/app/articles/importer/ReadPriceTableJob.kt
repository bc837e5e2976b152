/*
 * Reads the chosen spreadsheet off the main thread and moves the import state either to a preview
 * or to an error.
 */
package app.articles.importer

import android.net.Uri
import app.errors.ErrorMessages
import app.importer.ArticleFields
import app.spreadsheet.PriceTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Liest die ausgewaehlte Datei, parst sie und zeigt die Vorschau an.
suspend fun readPriceTableJob(viewModel: ArticleImportViewModel, uri: Uri) {
    val fh = viewModel.stateHolder
    // The reset comes first, so a failed read leaves no stale preview or mapping behind.
    fh.reset()
    // Opening the file runs on IO, and runCatching keeps any exception inside result.
    val result = withContext(Dispatchers.IO) {
        runCatching {
            val file = viewModel.fileReader.openSheet(uri)
            file
        }
    }
    result.onSuccess { table ->
        if (table.rows.isEmpty()) {
            fh.showError("Die Datei enthält keine Datenzeilen. Bitte prüfe, ob die Kopfzeile in Zeile 1 steht.")
        } else {
            fh.showPreview(viewModel.fileReader.resolveDisplayName(uri), table)
        }
    }
    // A null exception message becomes empty text before the hint.
    result.onFailure { e ->
        fh.showError(
            ErrorMessages.withHint(
                e.message ?: "",
                "Prüfe, ob du eine Excel-Datei mit einer Preistabelle gewählt hast, und wähle sie danach erneut aus",
            ),
        )
    }
}
