/*
 * Result of DocumentReader.readFile: display name, derived title and extracted text.
 */
package app.importer

data class ImportedText(
    val fileName: String,
    val title: String,
    val text: String
)
