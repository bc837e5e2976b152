/*
 * Draws the backup screen: BackupScreen collects the view model's state and registers three
 * document launchers, for a new zip file, a new JSON file and a file to restore, plus a share
 * launcher. Each launcher sends its result straight back to a view model callback. When the state
 * holds a pending share file, an effect starts sharing and then clears it. BackupFileRow draws one
 * backup with its name, a line of details and action buttons that depend on its kind. The two
 * functions at the end call these with defaults filled in for null arguments.
 */
package app.backup.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.AreaType
import backup.BackupFile
import backup.BackupKind
import app.backup.BackupViewModel
import app.collections.fileIcon
import app.format.Formats
import app.ui.screens.ScreenContent
import app.ui.LabelChip
import app.util2.EditDialog

val mediaTypeLabels = listOf("Fotos und Videos", "Nur Fotos", "Nur Videos")
/**
 * With JvmField, Java code reads this array as a plain static field, without a getter.
 */
@JvmField val mimeTypes = arrayOf("application/json", "text/plain", "application/octet-stream")

/**
 * All three buttons are disabled while isBusy is true, so no action can start while another is
 * running.
 */
@Composable
fun BackupFileRow(
    file: BackupFile,
    isBusy: Boolean,
    onRestore: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The kind is read once and sets the detail text, the chip and which buttons appear.
        val kind = file.kind
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(fileIcon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = file.file.name,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // Joins the kind label, the formatted creation date and the formatted size with "
                // - ", so parts A, B and C show as "A - B - C".
                Text(
                    text = listOf(
                        kind.label,
                        Formats.formatEpochDate(file.createdAt),
                        Formats.formatSize(file.file.length()),
                    ).joinToString(" - "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            LabelChip(kind.label)
        }
        // MEDIA offers only Delete; JSON offers Restore, Share and Delete; any other kind offers
        // Restore and Delete.
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Mediensicherungen bieten nur das Löschen an.
            if (kind != BackupKind.MEDIA) {
                TextButton(onClick = onRestore, enabled = !isBusy) { Text("Wiederherstellen") }
                if (kind == BackupKind.JSON) {
                    TextButton(onClick = onShare, enabled = !isBusy) { Text("Teilen") }
                }
            }
            TextButton(onClick = onDelete, enabled = !isBusy) { Text("Löschen") }
        }
    }
}

@Composable
fun BackupScreen(modifier: Modifier = Modifier, viewModel: BackupViewModel = hiltViewModel()) {
    // The screen recomposes with every new state value the view model emits.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // The picked Uri, which is null if the user cancels, goes straight to the view model.
    val zipLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/zip"),
        viewModel::onZipPicked,
    )
    val jsonLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/json"),
        viewModel::onJsonPicked,
    )
    // The restore callback also receives the current Context, captured here from LocalContext.
    val restoreLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { uri -> viewModel.onRestorePicked(uri, context) }

    val shareLauncher = rememberShareLauncher { viewModel.onShareDone() }

    // Teilt die bereitgestellte Datei, sobald sie gesetzt ist.
    val pendingShareFile = state.pendingShareFile
    // The effect runs again whenever the key changes. Clearing it to null afterwards means that
    // setting the same file again is still a change, so it starts a new share.
    LaunchedEffect(pendingShareFile) {
        if (pendingShareFile != null) {
            shareLauncher.launch(pendingShareFile)
            viewModel.clearPendingShare()
        }
    }

    // The dialog's loading flag follows state.isLoading.
    EditDialog(
        area = AreaType.BACKUP,
        title = "Sicherung & Wiederherstellung",
        description = "Daten und Medien werden getrennt gesichert. Du entscheidest, wohin sie " +
            "gehen.",
        modifier = modifier,
        isLoading = state.isLoading,
    ) {
        // The arguments are positional, so jsonLauncher must come before zipLauncher to match
        // ScreenContent's parameter order.
        ScreenContent(state, viewModel, jsonLauncher, zipLauncher, restoreLauncher)
    }
}

/** The lowered form the Java screen table calls; a null argument takes the default. */
fun BackupScreen(modifier: Modifier?, viewModel: BackupViewModel?, composer: androidx.compose.runtime.n_2, changed: Int) =
    BackupScreen(modifier ?: Modifier, viewModel ?: hiltViewModel<BackupViewModel>())

/** [BackupFileRow] in the lowered form a Java content lambda calls. */
fun backupItem(
    file: BackupFile, isBusy: Boolean, onRestore: () -> Any?, onShare: () -> Any?, onDelete: () -> Any?,
    composer: androidx.compose.runtime.n_2, changed: Int,
) = BackupFileRow(file, isBusy, { onRestore() }, { onShare() }, { onDelete() })
