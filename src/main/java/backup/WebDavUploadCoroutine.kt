/*
 * Uploads a backup file for a request to the configured WebDAV server and reports the outcome as a
 * BackupResult. The config is validated first. The file is then obtained through the service on
 * the IO dispatcher and uploaded under its own name. Every failure path, including exceptions,
 * returns a result targeting BackupStorage.WEBDAV.
 */
package backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebDavUploadCoroutine(private val service: BackupRestoreService, private val request: BackupRequest) {
    suspend operator fun invoke(): BackupResult {
        // The timestamp is taken before the config is loaded, so durationMs covers the whole run.
        val startedAt = System.currentTimeMillis()
        return try {
            val config = service.loadWebDavConfig()
            val validationMessages = config.validate()
            if (validationMessages.isNotEmpty()) {
                return service.failWithStorage(validationMessages.first(), startedAt, BackupStorage.WEBDAV)
            }

            val backupFile = withContext(Dispatchers.IO) { service.uploadLatest(request) }
            // A null file means nothing matched the request, and the request description is
            // included in the message.
            if (backupFile == null) {
                return service.failWithStorage(
                    "Es wurden keine Dateien gefunden (${request.describe()}).",
                    startedAt,
                    BackupStorage.WEBDAV,
                )
            }

            val uploadResult = service.webDavClient.uploadFile(config, backupFile, backupFile.name)
            if (!uploadResult.success) {
                // The file is kept on the failure result so the caller still knows which file was
                // not uploaded.
                return service.createFailure(uploadResult.message, startedAt, BackupStorage.WEBDAV, backupFile)
            }
            BackupResult(
                success = true,
                message = uploadResult.message,
                file = backupFile,
                sizeBytes = backupFile.length(),
                durationMs = System.currentTimeMillis() - startedAt,
                targetDescription = BackupStorage.WEBDAV.describeTarget(config.host()),
            )
        } catch (exception: Exception) {
            // Any exception is turned into a WebDAV failure carrying the exception message, so no
            // exception leaves invoke.
            service.failWithStorage("Der Upload ist fehlgeschlagen: ${exception.message}", startedAt, BackupStorage.WEBDAV)
        }
    }
}
