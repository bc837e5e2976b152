/*
 * Reads a restore plan from a chosen document on the IO dispatcher and stores it with its source
 * name and URI in state.
 */
package app.backup

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ImportTextBackupAction(
    private val viewModel: BackupViewModel,
    private val uri: Uri,
    private val fileName: String
) {
    suspend operator fun invoke() {
        val plan = withContext(Dispatchers.IO) { viewModel.backupCenter.readBackupFromUri(uri) }
        viewModel.mutableState.update {
            it.copy(restorePlan = plan, restoreSourceName = fileName, restoreUri = uri)
        }
        // State is written even for a null plan, which clears any earlier plan, and then an error
        // message is added.
        if (plan == null) {
            viewModel.mutableState.update {
                it.copy(message = "Die gewählte Datei ist keine gültige Text-Sicherung.")
            }
        }
    }
}
