/*
 * Writes a plain-text backup to a time-stamped file in the device backup folder and reports the
 * outcome as a BackupResult. The snapshot is created first and then handed, together with the
 * target file, to jsonBackupService. The file length after that call becomes sizeBytes. Exceptions
 * become a failure whose message carries the exception text plus a hint to check free space.
 */
package backup

import app.errors.ErrorMessages
import java.io.File
import java.time.LocalDateTime

/**
 * Erstellt die reine Textsicherung als Datei im Sicherungsordner.
 */
class TextBackupCreator(private val service: BackupRestoreService) {

    /**
     * Erstellt die Text-Sicherung und liefert das Ergebnis.
     */
    suspend fun create(): BackupResult {
        // Started before the try so that failures report a duration too.
        val startedAt = System.currentTimeMillis()
        return try {
            val snapshot = service.jsonBackupService.createSnapshot()
            val backupDir = service.fileStorage.backupDir()
            val fileName = BackupFileNames.backupFileName(LocalDateTime.now())
            val backupFile = File(backupDir, fileName)
            service.jsonBackupService.createSnapshot(snapshot, backupFile)
            BackupResult(
                success = true,
                message = "Die Text-Sicherung wurde erstellt (${snapshot.describe()}).",
                file = backupFile,
                sizeBytes = backupFile.length(),
                durationMs = System.currentTimeMillis() - startedAt,
                targetDescription = BackupStorage.DEVICE_STORAGE.describe("")
            )
        } catch (e: Exception) {
            // A missing exception message is passed on as an empty string.
            service.failWithStorage(
                message = ErrorMessages.withHint(
                    e.message ?: "",
                    "Prüfe, ob auf dem Gerät genug Platz ist, und erstelle die Sicherung danach erneut"
                ),
                startedAt = startedAt
            )
        }
    }
}
