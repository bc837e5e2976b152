/*
 * Downloads a named file from WebDAV into the backup directory and turns every outcome into a
 * BackupResult. Control runs through config loading, validation, a containment check on the target
 * path, and then the client download. The first step that fails returns a WEBDAV failure through
 * failWithStorage, and any exception thrown along the way is caught and reported with its message.
 */
package backup

import java.io.File

/**
 * Lädt eine Datei per Dateiname vom WebDAV-Server in den Arbeitsordner der
 * App herunter.
 */
suspend fun BackupRestoreService.downloadWebDav(fileName: String): BackupResult {
    val startedAt = System.currentTimeMillis()
    return try {
        val settings = loadWebDavConfig()

        val validationErrors = settings.validate()
        // Only the first validation error reaches the user.
        if (validationErrors.isNotEmpty()) {
            failWithStorage(
                message = validationErrors.first(),
                startedAt = startedAt,
                storage = BackupStorage.WEBDAV,
            )
        } else {
            val directory = fileStorage.backupDirectory()
            val target = File(directory, fileName)
            // A name such as "../x" resolves to the directory's parent, so it is rejected before
            // any download starts.
            if (!isInsideDirectory(directory, target)) {
                failWithStorage(
                    message = "Der Dateiname \"$fileName\" ist ungültig.",
                    startedAt = startedAt,
                    storage = BackupStorage.WEBDAV,
                )
            } else {
                val result = webDavClient.downloadFile(settings, target, fileName)
                if (!result.success) {
                    failWithStorage(
                        message = result.message,
                        startedAt = startedAt,
                        storage = BackupStorage.WEBDAV,
                    )
                } else {
                    // The reported size is read from the file on disk after the download.
                    BackupResult(
                        success = true,
                        message = "Die Datei \"$fileName\" wurde heruntergeladen.",
                        file = target,
                        sizeBytes = target.length(),
                        durationMs = System.currentTimeMillis() - startedAt,
                        targetDescription = BackupStorage.WEBDAV.label(settings.folderPath()),
                    )
                }
            }
        }
    } catch (exception: Exception) {
        failWithStorage(
            message = "Der Download ist fehlgeschlagen: ${exception.message}",
            startedAt = startedAt,
            storage = BackupStorage.WEBDAV,
        )
    }
}

/**
 * Compares canonical paths, so ".." segments and symlinks are resolved first. The target must lie
 * strictly below the directory, so a name that resolves to the directory itself, such as "" or
 * ".", is rejected.
 */
private fun isInsideDirectory(directory: File, target: File): Boolean {
    val base = directory.canonicalFile.toPath()
    val resolved = target.canonicalFile.toPath()
    return resolved != base && resolved.startsWith(base)
}
