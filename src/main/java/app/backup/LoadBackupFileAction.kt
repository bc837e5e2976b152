/*
 * Reads a restore plan from a local backup file on the IO dispatcher and stores it with the file
 * name.
 */
package app.backup

import backup.BackupFile
import backup.readBackup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadBackupFileAction(private val viewModel: BackupViewModel, private val request: BackupFile) {
    suspend operator fun invoke() {
        val plan = withContext(Dispatchers.IO) { viewModel.backupCenter.readBackup(request.file) }
        viewModel.mutableState.update {
            // Setting restoreUri to null leaves no URI from an earlier import.
            it.copy(restorePlan = plan, restoreSourceName = request.file.name, restoreUri = null)
        }
    }
}
