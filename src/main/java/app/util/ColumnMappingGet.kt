package app.util

import app.importer.ColumnMapping

/** Der Wert der Spalte, die dem Feld [key] zugeordnet ist, getrimmt; ohne Zuordnung "". */
fun ColumnMapping.get(row: List<String>, key: String): String {
    val index = headers.indexOf(assignments[key] ?: return "")
    return row.getOrNull(index)?.trim().orEmpty()
}
