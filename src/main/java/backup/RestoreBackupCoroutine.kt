/*
 * Reads a backup file on the IO dispatcher and hands it to restoreBackup, with the timer started
 * before the read. A BackupException reports its own message, or a corrupted-backup text when it
 * has none. Any other exception is reported with a generic restore-failed prefix.
 */
package backup

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BackupRestoreService.restoreBackupFile(file: File): BackupResult {
    val startedAt = System.currentTimeMillis()

    return try {
        val backup = withContext(Dispatchers.IO) {
            BackupFileReadJob(file, null).invokeSuspend(Unit) as DatabaseSnapshot
        }
        restoreBackup(backup, startedAt)
    } catch (exception: BackupException) {
        failWithStorage(
            message = exception.message ?: "Die Sicherung ist beschädigt.",
            startedAt = startedAt,
        )
    } catch (exception: Exception) {
        failWithStorage(
            message = "Das Wiederherstellen ist fehlgeschlagen: ${exception.message}",
            startedAt = startedAt,
        )
    }
}
