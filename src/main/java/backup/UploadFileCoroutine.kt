package backup

import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Packt das Medien-Archiv für den Filter in eine neue Upload-Datei im
 * Arbeitsordner. `null`, wenn keine Dateien gefunden wurden.
 */
internal suspend fun BackupRestoreService.uploadLatest(
    filter: BackupRequest,
): File? {
    val tmp = File(fileStorage.backupDirectory(), BackupFileNames.mediaBackupFileName(LocalDateTime.now(), "Upload"))
    // The archive is written on the IO dispatcher so the caller's thread is not blocked.
    val summary = withContext(Dispatchers.IO) {
        MediaArchiveFileWriter(mediaBackupService, filter, tmp).write()
    }
    // No matching files means there is nothing to upload, so the caller gets null.
    if (summary.fileCount == 0) return null
    return tmp
}
