/*
 * Turns a content URI into an ImportedText: readFile resolves a display name, picks a reader from
 * its extension and derives a title from that name. PDFs go through PDFBox text extraction; every
 * other extension is read as UTF-8 text.
 */
package app.importer

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper

import java.io.IOException

class DocumentReader(private val context: Context) {

    @Throws(IOException::class)
    fun readFile(uri: Uri): ImportedText {
        // Uses the provider's display name if present and non-blank, then the URI's last path
        // segment, then an empty string.
        val displayName = context.contentResolver
            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { c ->
                val column = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (column >= 0 && c.moveToFirst()) c.getString(column) else null
            }
            ?.takeIf(String::isNotBlank)
            ?: uri.lastPathSegment ?: ""

        // Empty when the name has no dot, so such files are read as text.
        val extension = displayName.substringAfterLast('.', "").lowercase()
        val rawText = when (extension) {
            "pdf" -> readPdf(uri)
            "md", "csv", "txt", "html", "htm", "markdown" -> readText(uri)
            else -> readText(uri)
        }

        // E.g. "docs/my_law-text.pdf" becomes "my law text"; a blank result takes the fixed
        // fallback title.
        val title = displayName.substringAfterLast('/')
            .substringBeforeLast('.')
            .replace('_', ' ')
            .replace('-', ' ')
            .trim()
            .ifBlank { "Rechtstext" }
        return ImportedText(displayName, title, rawText)
    }

    private fun readPdf(uri: Uri): String {
        // Prepares PDFBox's Android resources before a document is loaded.
        PDFBoxResourceLoader.init(context.applicationContext)
        return context.contentResolver.openInputStream(uri)?.use { stream ->
            PDDocument.load(stream).use { document ->
                PDFTextStripper().getText(document)
            }
        } ?: throw IOException("Die PDF-Datei konnte nicht geöffnet werden.")
    }

    @Throws(IOException::class)
    fun readText(uri: Uri): String {
        context.contentResolver.openInputStream(uri)?.use { stream ->
            return stream.bufferedReader(Charsets.UTF_8).readText()
        }
        throw IOException("Die Datei konnte nicht geöffnet werden.")
    }
}
