/*
 * Holds three report screens: a generic editor frame, the list of repair reports and the form of
 * one open report. All data comes in through BerichtUiState and RepairReportEntity. Every edit
 * leaves through callbacks. A field change sends a fresh copy of the report to onReportChange, so
 * the caller must store that copy and pass it back before the typed text appears. The only local
 * state is the caption text of each media entry.
 */
package app.channel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repair.BerichtUiState
import app.ui.components.SectionCard
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity

/** Editor frame: title, explanation, the message line, the content and a save button at the bottom. */
@Composable
fun ChecklistEditorScaffold(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    saveEnabled: Boolean,
    save: () -> Unit,
    saveLabel: String,
    errorMessage: String,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The content lambda receives the Scaffold's inner padding, so it can keep clear of the top
    // bar and the save button.
    Scaffold(
        modifier = modifier,
        topBar = {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.titleLarge)
                Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                // The message line appears only when the text is not blank, and it is drawn in the
                // primary colour.
                if (errorMessage.isNotBlank()) {
                    Text(errorMessage, color = MaterialTheme.colorScheme.primary)
                }
            }
        },
        bottomBar = {
            Button(onClick = save, enabled = saveEnabled, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                // The save button spans the full width. While saveEnabled is false it is disabled,
                // so save is not called.
                Text(saveLabel)
            }
        },
    ) { padding -> content(padding) }
}

/** The report list with a button for a new report; shown while no report is open. */
@Composable
fun RepairReportList(
    state: BerichtUiState,
    onCreate: () -> Unit,
    onOpen: (RepairReportEntity) -> Unit,
    onDelete: (RepairReportEntity) -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = onCreate) { Text("Neuer Reparaturbericht") }
        // With no reports, only the create button and this notice show, because the loop below
        // draws nothing.
        if (state.reports.isEmpty()) Text("Noch keine Reparaturberichte.")
        state.reports.forEach { report ->
            val order = state.orders.firstOrNull { it.uuid == report.orderId }
            // Each report finds its order in state.orders by comparing uuid with report.orderId
            // and takes the first match. This is a linear search for every report.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { onOpen(report) }) {
                    // If no order matches, the label falls back to the raw orderId instead of the
                    // order number.
                    Text("Bericht " + (order?.orderNumber ?: report.orderId))
                }
                // Delete passes the report straight to onDelete, with no confirmation step here.
                TextButton(onClick = { onDelete(report) }) { Text("Bericht löschen") }
            }
        }
    }
}

/** The fields of an open report and its photos and videos. */
@Composable
fun RepairReportForm(
    report: RepairReportEntity,
    state: BerichtUiState,
    attachments: Map<Any, Any?>,
    onPickMedia: () -> Unit,
    onOpenAttachment: (String) -> Unit,
    onDeleteAttachment: (MediaAttachmentEntity) -> Unit,
    onReportChange: (RepairReportEntity) -> Unit,
    modifier: Modifier = Modifier,
    onCaptureMedia: () -> Unit = {},
    onCaptionChange: (MediaAttachmentEntity, String) -> Unit = { _, _ -> },
) {
    // The padding comes after verticalScroll, so it scrolls together with the fields instead of
    // staying fixed around them.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val order = state.order
        // The order number and title are joined by a space and trimmed. Number "A-7" with an empty
        // title gives "A-7". Without state.order, the raw report.orderId is shown.
        Text("Auftrag: " + (order?.let { "${it.orderNumber} ${it.title}".trim() } ?: report.orderId))
        // Each entry holds a label, the current text and a function that copies report with that
        // one field replaced. The copy starts from the report of this composition.
        val fields = listOf<Triple<String, String, (String) -> RepairReportEntity>>(
            Triple("Fehlerbild", report.faultDescription) { report.copy(faultDescription = it) },
            Triple("Maßnahmen", report.measures) { report.copy(measures = it) },
            Triple("Zustand vorher", report.conditionBefore) { report.copy(conditionBefore = it) },
            Triple("Zustand nachher", report.conditionAfter) { report.copy(conditionAfter = it) },
            Triple("Empfehlung", report.recommendation) { report.copy(recommendation = it) },
            Triple("Zusätzliche Arbeiten", report.additionalWork) { report.copy(additionalWork = it) },
        )
        // The text fields show report's values. Typing therefore only calls onReportChange, and
        // the new text appears once the caller recomposes with the updated report.
        fields.forEach { (label, value, change) ->
            OutlinedTextField(
                value = value,
                onValueChange = { onReportChange(change(it)) },
                label = { Text(label) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Capturing and picking media are both left to the callbacks. onCaptureMedia defaults to
        // doing nothing.
        SectionCard(title = "Fotos und Videos") {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onCaptureMedia) { Text("Aufnehmen") }
                OutlinedButton(onClick = onPickMedia) { Text("Aus Galerie") }
            }
            // With no media, this notice shows and the loop below draws no entries.
            if (state.media.isEmpty()) Text("Noch keine Fotos oder Videos.")
            state.media.forEach { media ->
                Text(media.fileName)
                // The caption is remembered per media.uuid, so typing shows at once without
                // waiting for state.media to change. A later media.caption for the same uuid does
                // not replace the remembered text.
                val caption = remember(media.uuid) { mutableStateOf(media.caption) }
                // Every keystroke updates the local caption first and then calls onCaptionChange
                // with the full text.
                OutlinedTextField(
                    value = caption.value,
                    onValueChange = { caption.value = it; onCaptionChange(media, it) },
                    label = { Text("Bildunterschrift " + media.fileName) },
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // "Beschriften" passes only the uuid to onOpenAttachment, while removal passes
                    // the whole entity to onDeleteAttachment.
                    TextButton(onClick = { onOpenAttachment(media.uuid) }) { Text("Beschriften " + media.fileName) }
                    TextButton(onClick = { onDeleteAttachment(media) }) { Text("Entfernen " + media.fileName) }
                }
            }
        }
    }
}
