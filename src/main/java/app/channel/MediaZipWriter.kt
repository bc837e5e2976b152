package app.channel

import backup.BackupContentSummary
import backup.MediaSelection
import java.io.File
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Schreibt die ausgewählten Fotos und Videos als ZIP, je Auftragsnummer ein Ordner
 * ("Ohne Auftrag" für Medien ohne Auftrag).
 */
object MediaZipWriter {

    /**
     * Writes the archive to [output] and finishes it without closing the stream, which stays the
     * caller's. Files missing on disk are left out and not counted.
     */
    fun write(output: OutputStream, selection: MediaSelection): BackupContentSummary {
        val zip = ZipOutputStream(output)
        val usedNames = HashSet<String>()
        var count = 0
        var bytes = 0L
        for (item in selection.items) {
            val source = File(item.localPath)
            if (!source.isFile) continue
            val folder = safeName(item.orderNumber?.takeIf { it.isNotBlank() } ?: "Ohne Auftrag")
            val name = safeName(item.fileName.ifBlank { source.name })
            // A second file of the same name in one folder gets " (2)", " (3)" ... before its extension.
            var entryName = "$folder/$name"
            var counter = 2
            while (!usedNames.add(entryName.lowercase())) {
                entryName = "$folder/${name.substringBeforeLast('.')} ($counter)" +
                    (if (name.contains('.')) "." + name.substringAfterLast('.') else "")
                counter++
            }
            zip.putNextEntry(ZipEntry(entryName).apply { time = item.createdAt })
            source.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
            count++
            bytes += source.length()
        }
        zip.finish()
        zip.flush()
        return BackupContentSummary(count, bytes)
    }

    private fun safeName(name: String): String =
        name.replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_").trim().ifBlank { "_" }
}
