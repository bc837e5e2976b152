package app.backup

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Imports from the folder at uri on IO, limited by the current filter.
 */
class ImportSettingsAction(private val viewModel: BackupViewModel, private val uri: Uri) {
    // The filter is built before switching to the IO dispatcher.
    suspend operator fun invoke() = viewModel.buildFilter().let { filter ->
        withContext(Dispatchers.IO) { viewModel.backupCenter.importFromFolder(uri, filter) }
    }
}
