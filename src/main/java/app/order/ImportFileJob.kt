/*
 * Shows the file a user picked as a preview, or shows an error instead. It first puts the shared
 * import state into loading. It then reads the sheet behind the Uri on the IO dispatcher and, back
 * on the caller's context, shows either the preview or an error.
 */
package app.order

import android.net.Uri
import app.errors.ErrorMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the chosen file off the main thread and shows its rows or an error. */
internal class ImportFileJob(
    private val query: OrderImportService,
    private val uiState: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = query.state
        state.showLoading()
        // The read runs on IO so it does not block the caller's dispatcher, and runCatching turns
        // any exception into a failed Result, so the launched coroutine does not fail.
        val result = withContext(Dispatchers.IO) {
            runCatching { query.fileReader.openSheet(uiState) }
        }
        result.onSuccess { table ->
            if (table.rows.isEmpty()) {
                state.showError(
                    "Die Datei enthält keine Datenzeilen. Bitte prüfe, " +
                            "ob die Kopfzeile in Zeile 1 steht."
                )
            } else {
                state.showPreview(query.fileReader.resolveDisplayName(uiState), table)
            }
        }
        // A null exception message becomes an empty string before the hint is appended.
        result.onFailure { error ->
            state.showError(
                ErrorMessages.withHint(
                    error.message ?: "",
                    "Prüfe, ob du eine Excel-Datei mit den Aufträgen des Tages " +
                            "gewählt hast, und wähle sie danach erneut aus"
                )
            )
        }
    }
}
