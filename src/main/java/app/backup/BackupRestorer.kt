/*
 * Chooses how to restore a listed backup by its kind. Database and JSON restores run on the IO
 * dispatcher, while media archives are refused.
 */
package app.backup

import backup.BackupFile
import backup.BackupKind
import backup.BackupOutcome
import backup.restoreBackup
import backup.restoreBackupFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupRestorer(private val entry: BackupFile, private val viewModel: BackupViewModel) {

    suspend fun run(): BackupOutcome = when (entry.kind) {
        BackupKind.DATABASE -> withContext(Dispatchers.IO) { restoreBackup(entry.file, viewModel.backupManager) }
        BackupKind.JSON -> withContext(Dispatchers.IO) { viewModel.backupCenter.restoreBackupFile(entry.file) }
        // Returns a failed outcome right away without opening the file. The German message says
        // that photos and videos are already on the device.
        BackupKind.MEDIA -> BackupOutcome(false, "Ein Medien-Archiv wird nicht zurückgespielt. Die Fotos und Videos liegen bereits auf dem Gerät.")
    }
}
