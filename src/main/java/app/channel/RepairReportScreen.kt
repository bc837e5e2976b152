/*
 * Shows the repair report screen: the editing form while the view model holds a draft, otherwise
 * the list of reports. State comes from view model flows that are collected with lifecycle
 * awareness, and every user action is passed back to a view model method. A pending media target
 * is handed to the caller's capture navigation once and then cleared. Picked media are imported
 * through the system picker. Deleting an attachment first needs confirmation in a dialog whose
 * state is kept locally.
 */
@file:JvmName("RepairReportScreen")

package app.channel

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.repair.BerichtMediaTarget as MediaTarget
import app.repair.InitialTab
import app.repair.RepairReportDraftViewModel
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity

/**
 * Navigation is left to the two callbacks: capture gets a target and starting tab, and annotation
 * gets a media id string.
 */
@Composable
fun RepairReportContent(
    modifier: Modifier = Modifier,
    onOpenMediaCapture: (MediaTarget, InitialTab) -> Unit,
    onOpenMediaAnnotation: (String) -> Unit,
    repairReportViewModel: RepairReportDraftViewModel = hiltViewModel(),
) {
    // Inside run, uiState, attachments and pendingMediaTarget are read from the view model as the
    // receiver.
    repairReportViewModel.run {
        val state by uiState.collectAsStateWithLifecycle()
        val attachments by attachments.collectAsStateWithLifecycle()
        val pendingMediaTarget by pendingMediaTarget.collectAsStateWithLifecycle()
        // A null draft means no report is open, which selects the list and disables saving.
        val report = state.draft

        // Opens the media capture for a pending target.
        LaunchedEffect(pendingMediaTarget) {
            // The effect is keyed on the target, so it runs again whenever the target changes,
            // including back to null, which ends here.
            val target = pendingMediaTarget ?: return@LaunchedEffect
            onOpenMediaCapture(target.mediaTarget, target.initialTab)
            // Clearing sets the key to null, so the same target does not open capture again when
            // this screen re-enters composition.
            repairReportViewModel.clearPendingMediaTarget()
        }

        // The system picker returns at most two URIs; if the user cancels, the list is empty and
        // is still passed to importAttachments.
        val mediaPickerLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(2),
        ) { uris ->
            repairReportViewModel.importAttachments(uris)
        }

        // Attachment awaiting delete confirmation; null while no dialog is shown.
        val attachmentToDelete = remember { mutableStateOf<MediaAttachmentEntity?>(null) }
        // Save is offered only while a draft exists; the content lambda shows the form for a draft
        // and falls back to the list through the elvis operator.
        ChecklistEditorScaffold(
            title = "Berichte",
            subtitle = "Der Reparaturbericht dokumentiert Fehlerbild, Maßnahmen und den Zustand der Anlage vor und nach der Arbeit.",
            modifier = modifier,
            saveEnabled = report != null,
            save = { repairReportViewModel.saveReport() },
            saveLabel = "Reparaturbericht speichern",
            errorMessage = state.message,
        ) { paddingValues ->
            report?.let { report ->
                RepairReportForm(
                    report = report,
                    state = state,
                    attachments = attachments,
                    onPickMedia = {
                        mediaPickerLauncher.launch(PickVisualMediaRequest())
                    },
                    onOpenAttachment = { mediaId ->
                        onOpenMediaAnnotation(mediaId)
                    },
                    onDeleteAttachment = { attachment ->
                        attachmentToDelete.value = attachment
                    },
                    onReportChange = { repairReportViewModel.updateReport(it) },
                    modifier = Modifier.padding(paddingValues),
                    onCaptureMedia = { repairReportViewModel.openMediaCapture() },
                    onCaptionChange = { media, caption -> repairReportViewModel.updateCaption(media, caption) },
                )
            } ?: RepairReportList(
                state = state,
                onCreate = { repairReportViewModel.createReport() },
                onOpen = { repairReportViewModel.openReport(it) },
                onDelete = { repairReportViewModel.deleteReport(it) },
            )
        }

        // Reading the state into a local gives a non-null value that the dialog lambdas can
        // capture, which a MutableState property would not smart-cast to.
        val attachment = attachmentToDelete.value
        if (attachment != null) {
            // Dismissing the dialog or pressing cancel only clears the state; only the confirm
            // button deletes, and it clears the state afterwards so the dialog closes.
            AlertDialog(
                onDismissRequest = { attachmentToDelete.value = null },
                confirmButton = {
                    TextButton(
                        onClick = {
                            repairReportViewModel.deleteAttachment(attachment)
                            attachmentToDelete.value = null
                        },
                    ) {
                        Text("Löschen")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { attachmentToDelete.value = null }) {
                        Text("Abbrechen")
                    }
                },
                title = { Text("Anhang löschen?") },
                text = { Text(attachment.fileName) },
            )
        }
    }
}

/** [RepairReportContent] in the compiled form (composer and changed flags) its compiled callers use. */
fun RepairReportContent(
    modifier: Modifier?, onOpenMediaCapture: Function2<Any?, Any?, *>, onOpenMediaAnnotation: Function1<Any?, *>,
    repairReportViewModel: RepairReportDraftViewModel, composer: androidx.compose.runtime.n_2?, changed: Int,
) = RepairReportContent(modifier ?: Modifier, { target, tab -> onOpenMediaCapture(target, tab) }, { onOpenMediaAnnotation(it) }, repairReportViewModel)
