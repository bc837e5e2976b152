@file:JvmName("ImportResultsKt")

/*
 * Three cards for the import result: the column mapping, rejected lines and the final summary.
 * Each wraps one content composable in a SectionCard with a German default title.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.SectionCard
import app.importer.ColumnMapping
import app.importer.ImportField
import app.importer.ImportSummary

@Composable
fun ColumnMappingStep(
    fields: List<ImportField>,
    headers: List<String>,
    mapping: ColumnMapping,
    onMappingChange: (ColumnMapping) -> Unit,
    modifier: Modifier = Modifier,
    title: String = "Spalten zuordnen",
    subtitle: String = "Tippe auf ein Feld und w\u00e4hle die Spalte der Datei, die dazu geh\u00f6rt. Die Spalten d\u00fcrfen in deiner Datei in jeder Reihenfolge stehen."
) {
    SectionCard(
        title = title,
        modifier = modifier,
        subtitle = subtitle
    ) {
        // Headers are passed before fields, the reverse of this function's own parameter order.
        ColumnMappingContent(headers, fields, mapping, onMappingChange)
    }
}

@Composable
fun IssuesSection(
    issues: List<String>,
    modifier: Modifier = Modifier,
    title: String = "Beanstandungen"
) {
    // The subtitle depends only on the list size: an empty list gives the no-issues text, while
    // three entries give "3 Zeile(n) wurden nicht importiert."
    val text = if (issues.isEmpty()) {
        "Es gab keine Beanstandungen."
    } else {
        "${issues.size} Zeile(n) wurden nicht importiert."
    }
    SectionCard(
        title = title,
        modifier = modifier,
        subtitle = text
    ) {
        IssueListContent(issues)
    }
}

@Composable
fun SummarySection(
    summary: ImportSummary,
    modifier: Modifier = Modifier,
    title: String = "Ergebnis"
) {
    // No subtitle is passed, so SectionCard falls back to its own default for it.
    SectionCard(
        title = title,
        modifier = modifier
    ) {
        ImportSummaryContent(summary)
    }
}

/** [ColumnMappingStep] in the compiled form (composer and changed flags) its compiled callers use. */
@Suppress("UNCHECKED_CAST")
fun ColumnMappingStep(
    fields: List<*>, headers: List<*>, mapping: ColumnMapping, onMappingChange: Function1<Any?, *>, modifier: Modifier?,
    title: String, subtitle: String, composer: androidx.compose.runtime.n_2?, changed: Int,
) = restartGroup(composer, -1917312466, {
    ColumnMappingStep(fields as List<ImportField>, headers as List<String>, mapping, { onMappingChange(it) }, modifier ?: Modifier, title, subtitle)
}) {
    app.ui.screens.AttachmentPreviewContent(fields, headers, mapping, LoweredCallback(onMappingChange), (modifier ?: Modifier) as x0.q_2, title, subtitle, changed)
}

/** [IssuesSection] in the compiled form (composer and changed flags) ComposableLambda calls. */
fun IssuesSection(issues: List<String>, modifier: x0.q_2?, title: String, composer: androidx.compose.runtime.n_2?, changed: Int) =
    IssuesSection(issues, modifier ?: Modifier, title)

/** [SummarySection] in the compiled form (composer and changed flags) ComposableLambda calls. */
fun SummarySection(summary: ImportSummary, modifier: x0.q_2?, title: String, composer: androidx.compose.runtime.n_2?, changed: Int) =
    SummarySection(summary, modifier ?: Modifier, title)
