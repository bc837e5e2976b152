package backup

import app.channel.MediaZipWriter
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Schreibt das Medien-ZIP in die Zieldatei [target].
 */
class MediaArchiveFileWriter(
    private val daos: BackupDaos,
    private val options: BackupRequest,
    private val target: File,
) {
    /**
     * Schreibt das Archiv und liefert die Inhaltstabelle.
     */
    suspend fun write(): BackupContentSummary {
        val selection = ExportDataLoader(daos, options).load()
        // A failed mkdirs is ignored; FileOutputStream then throws if the folder is still missing.
        target.parentFile?.mkdirs()
        // The stream is closed even when writing throws.
        return FileOutputStream(target).use { stream -> MediaZipWriter.write(stream, selection) }
    }
}
