/*
 * Reads a user-picked document by content URI: resolveDisplayName finds a name whose extension
 * decides CSV or Excel parsing, and openSheet streams the content into
 * SpreadsheetReader.readTable.
 */
package app.spreadsheet

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.IOException

class UriDocumentReader(
    private val context: Context,
    private val reader: SpreadsheetReader,
) {
    fun resolveDisplayName(uri: Uri): String {
        val fromProvider = context.contentResolver.query(
            uri,
            arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME),
            null,
            null,
            null,
        )?.use { cursor ->
            val column = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
        }
        // Order: provider display name, then last path segment, then "Tabelle"; a fallback name
        // without .csv or .txt sends the content to the Excel path.
        return fromProvider?.takeIf { it.isNotBlank() }
            ?: uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: "Tabelle"
    }

    /** Liest die ausgewählte Datei als Tabelle ein. */
    @Throws(IOException::class)
    fun openSheet(uri: Uri): ImportFieldList {
        val displayName = resolveDisplayName(uri)
        // A null stream from the resolver becomes an IOException; use closes the stream after
        // reading.
        return context.contentResolver.openInputStream(uri)?.use { input ->
            reader.readTable(input, displayName)
        } ?: throw IOException("Die Datei konnte nicht geöffnet werden.")
    }
}
