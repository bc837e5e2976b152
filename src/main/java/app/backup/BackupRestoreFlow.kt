/*
 * Wraps a backup or restore block in the view model's busy state. It logs the outcome under the
 * given type, reloads the logs, and then shows the outcome's message.
 */
package app.backup

import backup.BackupOutcome
import de.norvoto.pro.core.database.model.BackupType
import kotlinx.coroutines.flow.update

class BackupRestoreFlow(
    private val viewModel: BackupViewModel,
    private val type: BackupType,
    private val block: suspend () -> BackupOutcome,
) {

    suspend fun run() {
        viewModel.mutableState.update { it.copy(isBusy = true, message = "") }
        val outcome = viewModel.runBackupCatching(DelegatingSuspendCall(block)::run)
        // The log is saved before loadLogs runs, so the reloaded list already holds this run.
        viewModel.saveBackupLog(type, outcome, "")
        viewModel.loadLogs()
        viewModel.mutableState.update { it.copy(isBusy = false, message = outcome.message) }
    }
}
