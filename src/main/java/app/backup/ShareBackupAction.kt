/*
 * Downloads the named file from WebDAV on the IO dispatcher, returning the center's result.
 */
package app.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareBackupAction(private val viewModel: BackupViewModel, private val fileName: String) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { viewModel.backupCenter.downloadFromWebDav(fileName) }
}
