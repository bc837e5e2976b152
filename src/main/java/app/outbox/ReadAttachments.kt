package app.outbox

import app.mail.Attachment
import java.io.File

/**
 * Liest nur die Metadaten der ausgewählten Dateien.
 */
internal fun readAttachments(paths: List<String>): List<Attachment> = paths.mapNotNull { path ->
    val file = File(path)
    // Missing files are dropped, so the result can be shorter than paths.
    if (!file.exists()) return@mapNotNull null
    Attachment(name = file.name, sizeBytes = file.length())
}
