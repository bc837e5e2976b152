/*
 * Builds the media ZIP in the device backup folder and wraps the outcome in a BackupResult. The
 * file name comes from the current time and the request's backupLabel. The archive is written on
 * the IO dispatcher, and the summary it returns decides whether the run counts as a success. An
 * archive with no files is reported through service.failWithStorage for device storage, and so is
 * any exception caught while building it.
 */
package backup

import backup.BackupRestoreService.Companion.backupLabel
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Erstellt das Medien-Archiv, also das ZIP (z. B. inkl. Bildern).
 */
class MediaArchiveCreator(
    private val service: BackupRestoreService,
    private val options: BackupRequest,
) {
    /**
     * Schreibt das ZIP in den Sicherungsordner und liefert das Ergebnis.
     */
    suspend fun create(): BackupResult {
        // Taken before the try so that the failure paths can also report the elapsed time.
        val startedAt = System.currentTimeMillis()
        return try {
            val backupDir = service.fileStorage.backupDir()
            val fileName = BackupFileNames.mediaBackupFileName(
                LocalDateTime.now(),
                options.backupLabel
            )
            val zipFile = File(backupDir, fileName)
            val summary = withContext(Dispatchers.IO) {
                MediaArchiveFileWriter(service.mediaBackupService, options, zipFile).write()
            }
            // A zero count returns a failure even though the ZIP file has already been created in
            // the folder.
            if (summary.fileCount == 0) {
                return service.failWithStorage(
                    "Es wurden keine Dateien gefunden (${options.describe()}).",
                    startedAt,
                    BackupStorage.DEVICE_STORAGE
                )
            }
            // The size is read from the finished file on disk, and the duration covers naming,
            // loading and writing.
            BackupResult(
                success = true,
                message = "Das Medien-Archiv wurde erstellt (${summary.describe()}).",
                file = zipFile,
                sizeBytes = zipFile.length(),
                durationMs = System.currentTimeMillis() - startedAt,
                targetDescription = BackupStorage.DEVICE_STORAGE.describe("")
            )
        } catch (e: Exception) {
            service.failWithStorage(
                message = "Das Medien-Archiv ist fehlgeschlagen: ${e.message}",
                startedAt = startedAt,
                storage = BackupStorage.DEVICE_STORAGE
            )
        }
    }
}
