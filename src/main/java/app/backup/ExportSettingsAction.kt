package app.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exports to a folder on IO using the view model's current filter.
 */
class ExportSettingsAction(private val viewModel: BackupViewModel) {
    // The filter is built before switching to the IO dispatcher.
    suspend operator fun invoke() = viewModel.buildFilter().let { filter ->
        withContext(Dispatchers.IO) { viewModel.backupCenter.exportToFolder(filter) }
    }
}
