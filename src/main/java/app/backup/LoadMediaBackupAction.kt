package app.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadMediaBackupAction(private val viewModel: BackupViewModel) {
    suspend operator fun invoke() {
        // The filter is built on the caller's dispatcher; only loading runs on IO.
        val filter = viewModel.buildFilter()
        val selection = withContext(Dispatchers.IO) { viewModel.backupCenter.exportDataLoader.loadExportData(filter) }
        viewModel.mutableState.update {
            it.copy(mediaSelection = selection)
        }
    }
}
