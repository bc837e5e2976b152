/*
 * Restores from a Uri while the state is marked busy. It logs the result as a DATABASE backup and
 * ends by showing the message.
 */
package app.backup

import android.net.Uri
import backup.BackupOutcome
import de.norvoto.pro.core.database.model.BackupType
import kotlinx.coroutines.flow.update

class UriRestoreFlow(private val viewModel: BackupViewModel, private val uri: Uri) {

    suspend fun run() {
        viewModel.mutableState.update { it.copy(isBusy = true, message = "") }
        val outcome = viewModel.runBackupCatching(ImportFromUriJob(viewModel, uri)::run)
        viewModel.saveBackupLog(BackupType.DATABASE, outcome, "")
        viewModel.mutableState.update {
            // Clears the pending restore plan, source name and Uri, so the finished restore leaves
            // nothing selected.
            it.copy(isBusy = false, message = outcome.message, restorePlan = null, restoreSourceName = "", restoreUri = null)
        }
    }
}
