package app.importui

import androidx.compose.runtime.n_2
import app.importer.ColumnMapping
import app.importer.ImportField
import app.importer.ImportIssue
import app.importer.ImportSummary
import app.util2.ColumnMappingStep
import app.util2.IssuesSection
import app.util2.SummarySection

/** The mapping, summary and issue cards of the import screen in the compiled form FormFieldContent calls. */
object ImportSections {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun mappingTable(
        fields: List<*>, headers: List<*>, mapping: ColumnMapping, onMappingChange: (Any?) -> Unit,
        modifier: Any?, title: String?, subtitle: String?, composer: n_2?, changed: Int,
    ) = ColumnMappingStep(fields as List<ImportField>, headers as List<String>, mapping, { onMappingChange(it) })

    @JvmStatic
    fun summaryCard(summary: ImportSummary, modifier: Any?, title: String?, composer: n_2?, changed: Int) =
        SummarySection(summary, title = title ?: "Ergebnis")

    /** The rows that were not imported, one line each. */
    @JvmStatic
    fun assignmentList(issues: List<ImportIssue>, modifier: Any?, title: String?, composer: n_2?, changed: Int) =
        IssuesSection(issues.map { "Zeile ${it.rowNumber}: ${it.reason}" }, title = title ?: "Beanstandungen")
}
