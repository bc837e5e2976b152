/*
 * Deletes a backup file on the IO dispatcher while state shows busy, reloads the logs, then clears
 * the busy flag and reports success or failure with the file name.
 */
package app.backup

import backup.BackupFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DeleteBackupFileAction(private val viewModel: BackupViewModel, private val request: BackupFile) {
    suspend operator fun invoke() {
        viewModel.mutableState.update { it.copy(isBusy = true, message = "") }
        val deleted = withContext(Dispatchers.IO) { DeleteBackupFileTask(viewModel, request)() }
        // Logs are reloaded whether or not the deletion succeeded.
        viewModel.loadLogs()
        viewModel.mutableState.update {
            it.copy(
                isBusy = false,
                message = if (deleted) "\"${request.file.name}\" wurde gelöscht." else "\"${request.file.name}\" konnte nicht gelöscht werden."
            )
        }
    }
}
