/*
 * Runs RestoreFromUriTask for the given Uri on the IO dispatcher and returns whatever its run
 * yields.
 */
package app.backup

import android.net.Uri
import backup.RestoreFromUriTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportFromUriJob(private val viewModel: BackupViewModel, private val uri: Uri) {

    suspend fun run() = withContext(Dispatchers.IO) { RestoreFromUriTask(viewModel.backupCenter, uri).run() }
}
