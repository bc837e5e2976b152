/*
 * Writes a fresh backup snapshot to a timestamped file in the local backup directory and uploads
 * it to the configured WebDAV server under the same name. The config is validated first, so an
 * invalid setup fails before any file is written. Results are tagged as WEBDAV storage, and a
 * failed upload hands the written file to createFailure.
 */
package backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.time.LocalDateTime

/**
 * Erstellt die Sicherung und lädt sie per WebDAV auf den konfigurierten Webspeicher hoch.
 */
internal class WebDavBackupUploader(
    private val service: BackupRestoreService,
) {
    suspend fun run(): BackupResult {
        val startedAt = System.currentTimeMillis()
        return try {
            val config = service.loadWebDavConfig()
            val validationErrors = config.validate()
            if (validationErrors.isNotEmpty()) {
                // Only the first validation error appears in the result.
                return service.failWithStorage(validationErrors.first(), startedAt, BackupStorage.WEBDAV)
            }

            val snapshot = service.jsonBackupService.createSnapshot()
            val backupFile = File(
                service.fileStorage.backupDirectory(),
                BackupFileNames.backupFileName(LocalDateTime.now()),
            )
            withContext(Dispatchers.IO) { SnapshotWriter(backupFile, snapshot, null).invokeSuspend(Unit) }

            // The server's message is used as the result message for both success and failure.
            val result = service.webDavClient.uploadFile(config, backupFile, backupFile.name)
            if (!result.success) {
                return service.createFailure(result.message, startedAt, BackupStorage.WEBDAV, backupFile)
            }
            BackupResult(
                success = true,
                message = result.message,
                file = backupFile,
                sizeBytes = backupFile.length(),
                durationMs = System.currentTimeMillis() - startedAt,
                targetDescription = BackupStorage.WEBDAV.describe(config.host()),
            )
        } catch (exception: Exception) {
            // This call passes no file, even if the backup file was already written.
            service.failWithStorage("Der Upload ist fehlgeschlagen: ${exception.message}", startedAt, BackupStorage.WEBDAV)
        }
    }
}
