/*
 * Describes an exported file: path, name, MIME type and format label.
 */
package app.report

data class ExportFile(
    val path: String,
    val fileName: String,
    val mimeType: String,
    val format: String,
)
