/*
 * Holds field-key-to-column assignments and reports required fields that have no assigned column.
 */
package app.importer

data class ColumnMapping(
    val assignments: Map<String, String>,
    val headers: List<String> = emptyList()
) {
    fun findUnmappedRequired(fields: List<ImportFieldDefinition>): List<ImportFieldDefinition> =
        fields.filter { it.required && assignments[it.key] == null }
}
