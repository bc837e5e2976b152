/*
 * Builds the export filter on the caller's dispatcher, loads the matching media selection through
 * ExportDataLoader on the IO dispatcher, and stores it in state.
 */
package app.backup

import backup.ExportDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadMediaBackupAction(private val viewModel: BackupViewModel) {
    suspend operator fun invoke() {
        val filter = viewModel.buildFilter()
        val selection = withContext(Dispatchers.IO) { ExportDataLoader(viewModel.backupCenter.mediaBackupService, filter).load() }
        viewModel.mutableState.update {
            it.copy(mediaSelection = selection)
        }
    }
}
