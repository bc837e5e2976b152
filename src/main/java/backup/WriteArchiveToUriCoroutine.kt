/*
 * Streams the media archive for a request into a document URI the user picked and reports a
 * SHARED_FOLDER BackupResult. The output stream is opened first, so errors while opening return
 * early. The writer then runs on the IO dispatcher inside use, which closes the stream whether
 * writing succeeds or fails.
 */
package backup

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Schreibt das Medien-Archiv auf eine vom Nutzer gewählte Datei (SAF-URI).
 */
internal suspend fun BackupRestoreService.writeArchiveToUri(uri: Uri, filter: BackupRequest): BackupResult {
    val startedAt = System.currentTimeMillis()
    val stream = try {
        // Mode "wt" truncates an existing file. A thrown error and a null stream both fail before
        // anything is written.
        context.contentResolver.openOutputStream(uri, "wt")
    } catch (error: Exception) {
        return failWithStorage(
            "Das Medien-Archiv konnte nicht geschrieben werden: ${error.message}",
            startedAt,
            BackupStorage.SHARED_FOLDER,
        )
    } ?: return failWithStorage(
        "Der gewählte Ordner konnte nicht geöffnet werden.",
        startedAt,
        BackupStorage.SHARED_FOLDER,
    )
    return try {
        val summary = stream.use { output ->
            withContext(Dispatchers.IO) {
                MediaExportStreamWriter(mediaBackupService, filter, output).write()
            }
        }
        // A summary with zero files counts as a failure, and the message names the filter. On
        // success, totalBytes becomes the reported size.
        if (summary.fileCount == 0) {
            failWithStorage(
                "Es wurden keine Dateien gefunden (${filter.describe()}).",
                startedAt,
                BackupStorage.SHARED_FOLDER,
            )
        } else {
            BackupResult(
                success = true,
                message = "Das Medien-Archiv wurde in den gewählten Ordner geschrieben (${summary.describe()}).",
                sizeBytes = summary.totalBytes,
                durationMs = System.currentTimeMillis() - startedAt,
                targetDescription = BackupStorage.SHARED_FOLDER.label(""),
            )
        }
    } catch (error: Exception) {
        // Catches errors raised while writing the archive and errors that use rethrows when the
        // stream is closed.
        failWithStorage(
            "Das Medien-Archiv konnte nicht geschrieben werden: ${error.message}",
            startedAt,
            BackupStorage.SHARED_FOLDER,
        )
    }
}
