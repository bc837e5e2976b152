/*
 * Composes the file-import screen from SectionCard-based steps: file selection, the chosen file, a
 * preview of the first rows, and the process list. ImportScreen forwards the shared
 * ImportFlowState and all callbacks to ImportScreenContent, inside the body built by
 * createImportScreenBody. The other cards read the same state object.
 */
@file:JvmName("ImportStepsKt")
@file:JvmMultifileClass

package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.SectionCard
import app.importer.ColumnMapping
import app.importer.ImportField
import app.importer.ImportFlowState
import app.importer.ImportStep

@Composable
fun SelectedFileCard(
    state: ImportFlowState,
    onClear: () -> Unit
) {
    val fileName = state.fileName

    SectionCard(
        title = "Gew\u00E4hlte Datei",
        subtitle = if (fileName.isBlank()) "Keine Datei gew\u00E4hlt" else fileName,
        action = {
            ChangeFileButton(onClear)
        }
    ) {
        SelectedFileDetails(state)
    }
}

@Composable
fun FileSelectionStep(
    flag: Boolean,
    onPickFile: () -> Unit,
    onRemove: () -> Unit
) {
    SectionCard(
        title = "Datei w\u00E4hlen",
        subtitle = "Excel (.xlsx) oder CSV. Die App kommt ohne Internet aus."
    ) {
        FileSelectionButtons(onPickFile, onRemove, flag)
    }
}

@Composable
fun PreviewSection(state: ImportFlowState) {
    // Nothing is drawn until a parsed file exists with at least one header column.
    val fieldList = state.sheet ?: return
    if (fieldList.headers.isEmpty()) return

    // take(5) caps the count: 3 rows give "Die ersten 3 Zeilen.", while 200 rows give 5.
    val subtitle = "Die ersten ${fieldList.rows.take(5).size} Zeilen."

    SectionCard(
        title = "Vorschau der Datei",
        subtitle = subtitle
    ) {
        FilePreviewTable(fieldList)
    }
}

@Composable
fun ImportScreen(
    title: String,
    subtitle: String,
    state: ImportFlowState,
    fields: List<ImportField>,
    onPickFile: () -> Unit,
    onMappingChange: (ColumnMapping) -> Unit,
    onCheck: () -> Unit,
    onImport: () -> Unit,
    onBackToMapping: () -> Unit,
    onBackToPreview: () -> Unit,
    onReset: () -> Unit,
    modifier: Modifier,
    onRetry: () -> Unit,
    note: String
) {
    createImportScreenBody(
        title = title,
        subtitle = subtitle,
        modifier = modifier,
        icon = state.mapping,
        closeAction = state.issues
    ) {
        // Arguments are positional and in a different order from this function's parameters, so
        // any change must follow ImportScreenContent's parameter order.
        ImportScreenContent(
            note,
            state,
            onPickFile,
            onRetry,
            onReset,
            fields,
            onMappingChange,
            onCheck,
            onBackToMapping,
            onImport,
            onBackToPreview
        )
    }
}

@Composable
fun ProcessFlowSection(step: ImportStep) {
    SectionCard(
        title = "Ablauf"
    ) {
        ImportStepList(step)
    }
}

/** [ProcessFlowSection] in the compiled form (composer, changed) FormComposableLambda calls. */
fun ProcessFlowSection(step: ImportStep, composer: androidx.compose.runtime.n_2?, changed: Int) = ProcessFlowSection(step)

/** [FileSelectionStep] in the compiled form (composer, changed) ContentWrapper calls. */
fun FileSelectionStep(flag: Boolean, onPickFile: v5.FocusHandlerSet, onRemove: v5.FocusHandlerSet, composer: androidx.compose.runtime.n_2?, changed: Int) =
    FileSelectionStep(flag, { onPickFile() }, { onRemove() })
