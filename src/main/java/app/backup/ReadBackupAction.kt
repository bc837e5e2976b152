/*
 * Writes a text backup to the given URI on the IO dispatcher and returns the center's result.
 */
package app.backup

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadBackupAction(private val viewModel: BackupViewModel, private val uri: Uri) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { viewModel.backupCenter.writeTextBackupToUri(uri) }
}
