package backup

import app.channel.MediaZipWriter
import java.io.OutputStream

/**
 * Schreibt das Medien-ZIP in einen offenen Stream.
 */
 class MediaExportStreamWriter(
    private val daos: BackupDaos,
    private val options: BackupRequest,
    private val output: OutputStream,
) {
    /**
     * Erstellt das ZIP in den offenen Stream und liefert seine Inhaltstabelle zurück.
     *
     */
    suspend fun write(): BackupContentSummary {
        val selection = ExportDataLoader(daos, options).load()
        // The caller supplies the stream already open, and no use block closes it here.
        return MediaZipWriter.write(output, selection)
    }
}
