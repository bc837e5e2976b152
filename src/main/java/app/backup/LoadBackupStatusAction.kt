/*
 * Lists WebDAV files, showing busy and clearing the old WebDAV message until the result's files
 * and message replace them.
 */
package app.backup

import kotlinx.coroutines.flow.update

class LoadBackupStatusAction(private val viewModel: BackupViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableState.update { it.copy(isBusy = true, webDavMessage = "") }
        val status = viewModel.backupCenter.loadWebDavFiles()
        viewModel.mutableState.update {
            it.copy(isBusy = false, webDavFiles = status.existingFiles, webDavMessage = status.message)
        }
    }
}
