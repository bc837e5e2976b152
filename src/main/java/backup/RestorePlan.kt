/*
 * Summarizes a backup's tables; restore requires a restorable table and a positive row count.
 */
package backup

data class RestorePlan(
    val restorableTables: List<String>,
    val unknownTables: List<String>,
    val rowCount: Int,
) {
    val canRestore: Boolean get() = restorableTables.isNotEmpty() && rowCount > 0
}
