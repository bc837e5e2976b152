/*
 * Describes one importable field; ColumnMapping reports required ones left without a column.
 */
package app.importer

data class ImportFieldDefinition(
    val key: String,
    val label: String,
    val example: String,
    val required: Boolean,
    val aliases: List<String>
)
