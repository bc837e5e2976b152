/*
 * Snapshot of the import flow; the defaults describe the start at the file step with nothing
 * loaded, mapped, reported or busy.
 */
package app.importer

import app.spreadsheet.ImportedSheet

data class ImportFlowState(
    val step: ImportStep = ImportStep.FILE,
    val fileName: String = "",
    val sheet: ImportedSheet? = null,
    val mapping: ColumnMapping = ColumnMapping(emptyMap()),
    val issues: List<ImportIssue> = emptyList(),
    val summary: ImportSummary? = null,
    val message: String = "",
    val errorText: String = "",
    val isBusy: Boolean = false
)
