/*
 * Creates a text backup on the IO dispatcher and returns the center's result.
 */
package app.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RepositoryCallAction(private val viewModel: BackupViewModel) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { viewModel.backupCenter.createTextBackup() }
}
