/*
 * Builds two Compose sections from state and callbacks the caller supplies. PairingScreenContent
 * stacks six settings sections, and each hands the shared SyncUiState and DeviceSyncViewModel to
 * its own content composable. The MutableState flags and the export launcher are passed through,
 * so the caller keeps ownership of them. ReportMediaContent sends button clicks to the report
 * draft view model or the import launcher. It then lists the draft's media, matching each
 * attachment to a preview bitmap by UUID.
 */
package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channel.renderAttachment
import app.forms3.SettingsSection
import app.pairing.ClientSetupScreen
import app.pairing.SyncConflictsContent
import app.pairing.SyncSettingsDevicesContent
import app.pairing.SyncStatusContent
import app.repair.BerichtUiState as ReportUiState
import app.repair.RepairReportDraftViewModel
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SyncUiState
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity

/**
 * Einstellungsseite des Master-Geräts: Übersicht, Master-Modus, Kopplung,
 * gekoppelte Geräte, Konflikte und Protokoll.
 */
@Composable
internal fun PairingScreenContent(
    ui: SyncUiState,
    showExportImport: MutableState<Boolean>,
    showActivity: MutableState<Boolean>,
    vm: DeviceSyncViewModel,
    context: Context,
    exportLauncher: ActivityResultLauncher<String>,
) {
    // Sections appear on screen in the order they are called here, so reordering these calls
    // reorders the page.
    SettingsSection(title = "Übersicht", description = "Der Stand der Kopplungen auf diesem Gerät.") {
        SyncOverviewContent(ui, showExportImport, showActivity)
    }

    SettingsSection(
        title = "Master-Modus",
        description = "Dieses Gerät dient als Zentrale für die Mitarbeiter-Geräte.",
    ) { MasterModeContent(ui, vm, context, exportLauncher) }

    SettingsSection(
        title = "Gerät koppeln",
        description = "Ein Mitarbeiter-Gerät wird mit einem Kopplungsschlüssel an dieses " +
            "Gerät gebunden. Der Schlüssel ist ein digitaler Haustürschlüssel für dieses Gerät.",
    ) {
        // This fully qualified call targets the same ClientSetupScreen that is also imported
        // above.
        app.pairing.ClientSetupScreen(ui, vm)
    }

    // The count is read from ui.clients on each recomposition, so three clients give the
    // description "3 Geräte in der Liste.".
    SettingsSection(
        title = "Gekoppelte Geräte",
        description = "${ui.clients.size} ${"Geräte in der Liste."}",
    ) { SyncSettingsDevicesContent(ui, vm) }

    // Receives the view model as well as the state, so any conflict actions go through vm rather
    // than this composable.
    SettingsSection(
        title = "Konflikte",
        description = "Datensätze, die auf zwei Geräten unterschiedlich geändert wurden.",
    ) { SyncConflictsContent(ui, vm) }

    SettingsSection(title = "Protokoll", description = "Die letzten Verwaltungsaktionen auf diesem Gerät.") {
        // Gets only the state and no view model, so this section only displays entries.
        SyncStatusContent(ui)
    }
}

/**
 * Medienbereich des Bericht-Entwurfs: Aufnahme- und Galerie-Buttons, der
 * Datei-Import, ein Hinweistext und die bisher angefügten Fotos/Videos mit
 * Vorschau und Aktionen.
 */
@Composable
internal fun ReportMediaContent(
    importLauncher: ActivityResultLauncher<Array<String>>,
    reportDraftVm: RepairReportDraftViewModel,
    reportState: State<ReportUiState>,
    onOpenAttachment: (MediaAttachmentEntity) -> Unit,
    // Anhang-UUID → geladene Vorschau-Bitmap
    previews: State<Map<String, Bitmap>>,
    deleteCandidate: MutableState<MediaAttachmentEntity?>,
) {
    // Both buttons use weight(1f), so they split the row width equally after the 8dp gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Button(
            onClick = { reportDraftVm.openCapture() },
            modifier = Modifier.weight(1f),
        ) { Text("Aufnehmen") }
        OutlinedButton(
            onClick = { reportDraftVm.pickFromGallery() },
            modifier = Modifier.weight(1f),
        ) { Text("Aus Galerie") }
    }
    // Opens the picker filtered to image and video MIME types; whoever registered importLauncher
    // handles the selected files.
    OutlinedButton(
        onClick = { importLauncher.launch(arrayOf("image/*", "video/*")) },
        modifier = Modifier.fillMaxWidth(),
    ) { Text("Datei importieren") }

    Text(
        text = "Die Aufnahmeseite öffnet sich mit der Kamera. Dort lässt sich " +
            "zwischen Foto und Video wählen. Ein Bild aus der Galerie wird unverändert " +
            "in den Bericht übernommen - das Original in der Galerie bleibt unverändert.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )

    // Reading reportState.value here makes this block recompose whenever the draft's media list
    // changes; an empty list shows the hint instead of any attachments.
    if (reportState.value.media.isEmpty()) {
        Text(
            text = "Zu diesem Bericht liegen noch keine Fotos oder Videos vor. " +
                "Nimm ein Bild auf oder wähle eines aus der Galerie.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        // The preview is null until a bitmap exists under the attachment's UUID, and
        // renderAttachment receives that null as is.
        reportState.value.media.forEach { attachment ->
            val preview = previews.value[attachment.uuid]
                // The delete action only records the attachment in deleteCandidate, leaving any
                // confirmation and removal to the code that observes that state; onExport is null,
                // so no export action is supplied.
                app.channel.renderAttachment(
                attachment = attachment,
                preview = preview,
                onPreview = { reportDraftVm.previewMedia(attachment) },
                onUpdateMetadata = { metadata -> reportDraftVm.updateMetadata(attachment, metadata) },
                onOpenExternal = { onOpenAttachment(attachment) },
                onDelete = { deleteCandidate.value = attachment },
                onExport = null,
            )
        }
    }
}
