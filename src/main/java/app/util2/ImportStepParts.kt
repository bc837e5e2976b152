/*
 * Builds the Compose screen of a spreadsheet import. ImportScreenContent reads one ImportFlowState
 * and chooses the cards: only the file chooser while no sheet is loaded, then the file card plus
 * the mapping, check or result cards for state.step. ColumnMappingContent never changes the
 * mapping it receives; it builds an edited copy and hands it up through onMappingChange, so the
 * caller owns the state. The untyped ImportScreen overload turns nullable callbacks into plain
 * lambdas through action, where a null becomes a no-op, and passes them to the ImportScreen
 * overload that takes typed lambdas.
 */
@file:JvmName("ImportStepsKt")
@file:JvmMultifileClass

package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.importer.ColumnMapping
import app.importer.ImportField
import app.importer.ImportFlowState
import app.importer.ImportStep
import app.importer.ImportSummary
import app.spreadsheet.ImportFieldList

// The pieces of the import screen that ImportStepsKt and ImportResultsKt compose.

@Composable
fun ChangeFileButton(onClear: () -> Unit) {
    // onClear runs on each tap; the button itself holds no state.
    TextButton(onClick = onClear) { Text("Andere Datei") }
}

@Composable
fun SelectedFileDetails(state: ImportFlowState) {
    // The early return leaves this composable empty while no sheet is loaded.
    val sheet = state.sheet ?: return
    // The counts are list sizes, and the headers are held apart from the rows. A sheet with 4
    // header names and 120 data rows reads "120 Zeilen, 4 Spalten".
    Text("${sheet.rows.size} Zeilen, ${sheet.headers.size} Spalten")
}

/** "Datei wählen" opens the picker; the second button saves the sample template. */
@Composable
fun FileSelectionButtons(onPickFile: () -> Unit, onTemplate: () -> Unit, busy: Boolean) {
    // Both buttons use the same busy flag, so while it is true neither the picker nor the template
    // save can be pressed.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onPickFile, enabled = !busy) { Text("Datei wählen") }
        OutlinedButton(onClick = onTemplate, enabled = !busy) { Text("Vorlage herunterladen") }
    }
}

/** The header and the first five rows, cells joined by " | ". */
@Composable
fun FilePreviewTable(sheet: ImportFieldList) {
    Text(sheet.headers.joinToString(" | "), style = MaterialTheme.typography.labelLarge)
    // take(5) caps the preview: a sheet with 2 rows shows 2 lines and one with 300 shows 5. Cells
    // line up with the header only by position.
    sheet.rows.take(5).forEach { row -> Text(row.joinToString(" | ")) }
}

@Composable
fun ImportStepList(step: ImportStep) {
    // Numbers come from list position, not from the enum. The "▶ " marker goes before the entry
    // equal to step, so at MAPPING the second line reads "▶ 2. Spalten zuordnen".
    listOf(ImportStep.FILE to "Datei wählen", ImportStep.MAPPING to "Spalten zuordnen",
        ImportStep.CHECK to "Prüfen", ImportStep.RESULT to "Übernehmen").forEachIndexed { index, (s, label) ->
        Text((if (s == step) "▶ " else "") + "${index + 1}. $label")
    }
}

/** Scrolling page with title and subtitle; [icon] and [closeAction] are the values the page shows (mapping and issues). */
@Composable
fun createImportScreenBody(
    title: String,
    subtitle: String,
    modifier: Modifier,
    icon: Any?,
    closeAction: Any?,
    content: @Composable () -> Unit,
) {
    // verticalScroll comes before padding in the chain, so the 16 dp padding lies inside the
    // scrolled content and scrolls with it.
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(subtitle)
        content()
    }
}

/** The cards of the current step; [onTemplate] saves the sample template, [note] is the view model's message. */
@Composable
fun ImportScreenContent(
    note: String,
    state: ImportFlowState,
    onPickFile: () -> Unit,
    onTemplate: () -> Unit,
    onReset: () -> Unit,
    fields: List<ImportField>,
    onMappingChange: (ColumnMapping) -> Unit,
    onCheck: () -> Unit,
    onBackToMapping: () -> Unit,
    onImport: () -> Unit,
    onBackToPreview: () -> Unit,
) {
    // Each message line appears only when it is non-blank; the error text alone uses the theme's
    // error color.
    if (note.isNotBlank()) Text(note)
    if (state.errorText.isNotBlank()) Text(state.errorText, color = MaterialTheme.colorScheme.error)
    if (state.message.isNotBlank()) Text(state.message)
    // The step indicator is drawn before the sheet check, so it shows in every state, even before
    // a file is chosen.
    ProcessFlowSection(state.step)
    // Without a sheet, the return skips the file card and all step cards, whatever state.step
    // holds.
    if (state.sheet == null) {
        FileSelectionStep(state.isBusy, onPickFile, onTemplate)
        return
    }
    // From here on state.sheet is non-null, which the headers access below relies on.
    SelectedFileCard(state, onReset)
    when (state.step) {
        // FILE and MAPPING share a branch, so once a file is loaded the mapping editor shows even
        // while step is still FILE.
        ImportStep.FILE, ImportStep.MAPPING -> {
            PreviewSection(state)
            ColumnMappingStep(fields, state.sheet.headers, state.mapping, onMappingChange)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onCheck, enabled = !state.isBusy) { Text("Prüfen") }
                // This button is offered only while state.summary is non-null.
                if (state.summary != null) OutlinedButton(onClick = onBackToPreview) { Text("Zur Prüfung") }
            }
        }
        ImportStep.CHECK -> {
            // Each issue becomes one line: rowNumber 7 with reason "Preis fehlt" reads "Zeile 7:
            // Preis fehlt".
            IssuesSection(state.issues.map { "Zeile ${it.rowNumber}: ${it.reason}" })
            state.summary?.let { SummarySection(it, title = "Prüfung") }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A null summary counts as 0 imported rows. With no summary, or with imported at
                // 0, the import button stays disabled, and it is also disabled while busy.
                Button(onClick = onImport, enabled = !state.isBusy && (state.summary?.imported ?: 0) > 0) { Text("Importieren") }
                OutlinedButton(onClick = onBackToMapping) { Text("Zurück zur Zuordnung") }
            }
        }
        ImportStep.RESULT -> {
            // The result step shows the summary without the "Prüfung" title, and "Neuer Import"
            // calls the same onReset as "Andere Datei".
            state.summary?.let { SummarySection(it) }
            Button(onClick = onReset) { Text("Neuer Import") }
        }
    }
}

/** Per field its label and a menu of the file's columns; "(keine Spalte)" removes the assignment. */
@Composable
fun ColumnMappingContent(headers: List<String>, fields: List<ImportField>, mapping: ColumnMapping, onMappingChange: (ColumnMapping) -> Unit) {
    fields.forEach { field ->
        var expanded by remember(field.key) { mutableStateOf(false) }
        // expanded is remembered per field.key, so each field's menu opens on its own. A required
        // field "Preis" mapped to column "VK" reads "Preis *: VK", and when unmapped it reads
        // "Preis *: (keine Spalte)".
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val label = field.label + (if (field.required) " *" else "") + ": " + (mapping.assignments[field.key] ?: "(keine Spalte)")
            TextButton(onClick = { expanded = true }) { Text(label) }
            // The menu lists null first, then the headers. Choosing null removes the field's key
            // and choosing a header sets it. The edit goes into a mutable copy of assignments
            // inside mapping.copy, so the incoming mapping stays unchanged until the caller stores
            // the new one.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                (listOf<String?>(null) + headers).forEach { header ->
                    DropdownMenuItem(text = { Text(header ?: "(keine Spalte)") }, onClick = {
                        expanded = false
                        val assignments = mapping.assignments.toMutableMap()
                        if (header == null) assignments.remove(field.key) else assignments[field.key] = header
                        onMappingChange(mapping.copy(assignments = assignments))
                    })
                }
            }
        }
    }
}

@Composable
fun IssueListContent(issues: List<String>) {
    // Draws one Text per string in list order; an empty list draws nothing.
    issues.forEach { Text(it) }
}

@Composable
fun ImportSummaryContent(summary: ImportSummary) {
    // The whole wording comes from summaryMessage.
    Text(summary.summaryMessage())
}

/**
 * A null callback becomes a lambda that does nothing. The result of invoke is dropped, so any
 * Function0 fits a () -> Unit parameter.
 */
@Suppress("UNCHECKED_CAST")
private fun action(f: Function0<*>?): () -> Unit = { f?.invoke() }

/** [ImportScreen] in the compiled form ArticleImportScreenKt calls (composer and masks last). */
@Suppress("UNCHECKED_CAST")
fun ImportScreen(
    title: String, subtitle: String, state: ImportFlowState, fields: List<*>, onPickFile: Function0<*>?,
    onMappingChange: Function1<*, *>?, onCheck: Function0<*>?, onImport: Function0<*>?, onBackToMapping: Function0<*>?,
    onBackToPreview: Function0<*>?, onReset: Function0<*>?, modifier: Modifier?, onTemplate: Function0<*>?, note: String?,
    composer: androidx.compose.runtime.n_2?, changed: Int, changed1: Int,
) = ImportScreen(
    title, subtitle, state, fields as List<ImportField>, action(onPickFile),
    { m -> (onMappingChange as? (ColumnMapping) -> Any?)?.invoke(m) }, action(onCheck), action(onImport),
    action(onBackToMapping), action(onBackToPreview), action(onReset), modifier ?: Modifier, action(onTemplate), note.orEmpty(),
)

/** [SelectedFileCard] in the compiled form ComposableSwitchLambda (case 20) restarts. */
fun ImportFlowContent(state: ImportFlowState, onClear: Function0<*>?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    SelectedFileCard(state, action(onClear))
