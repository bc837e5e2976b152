/*
 * Returns true only if the file existed and was deleted.
 */
package app.backup

import backup.BackupFile

class DeleteBackupFileTask(private val viewModel: BackupViewModel, private val request: BackupFile) {
    suspend operator fun invoke(): Boolean = request.file.exists() && request.file.delete()
}
