/*
 * Builds the mail-sending section and the WebDAV office-folder section of the backup screen. Every
 * field is controlled: its value comes from BackupUiState and each edit goes to a BackupViewModel
 * setter, so typed text appears only once the view model updates the state. Action buttons are
 * disabled while isBusy is set, and the folder check and the upload also need webDav.isReady. The
 * message and the file list below the settings come from the state alone, with a restore action
 * for each listed file.
 */
package app.backup.ui

import app.backup.BackupUiState
import app.backup.BackupViewModel
import app.util2.AppSwitchRow
import app.util2.AppTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun BackupMailContent(
    state: State<BackupUiState>,
    viewModel: BackupViewModel,
) {
    val uiState = state.value
    AppTextField(
        label = "Empfänger",
        value = uiState.mailRecipient,
        onValueChange = viewModel::setMailRecipient,
        placeholder = "buero@firma.de",
        helper = "Leer lassen, um die Büroadresse aus den E-Mail-Einstellungen zu nehmen.",
        keyboardType = KeyboardType.Email,
    )
    AppSwitchRow(
        label = "Medien-Archiv anhängen",
        value = uiState.mailAttachMedia,
        onToggle = viewModel::setMailAttachMedia,
        helper = "Nur bei wenigen Fotos sinnvoll - große Anhänge werden von manchen Mail-Servern abgelehnt.",
    )
    // The send button passes no arguments. The recipient and the attachment switch reach the view
    // model only through the setters above.
    Button(onClick = viewModel::sendBackupByMail, modifier = Modifier.fillMaxWidth(), enabled = !uiState.isBusy) {
        Text("Sicherung per E-Mail senden")
    }
}

@Composable
internal fun BackupSettingsContent(
    state: State<BackupUiState>,
    viewModel: BackupViewModel,
) {
    val uiState = state.value
    AppSwitchRow(
        label = "Sicherung in den Büro-Ordner erlauben",
        value = uiState.webDav.enabled,
        onToggle = viewModel::setWebDavEnabled,
        helper = "Solange das aus ist, wird nichts auf den Server geladen.",
    )
    AppTextField(
        label = "Adresse",
        value = uiState.webDav.url,
        onValueChange = viewModel::setWebDavUrl,
        placeholder = "https://cloud.firma.de/remote.php/dav",
        helper = "Zum Beispiel: https://cloud.firma.de/remote.php/dav/files/buero",
    )
    AppTextField(
        label = "Benutzername",
        value = uiState.webDav.userName,
        onValueChange = viewModel::setWebDavUserName,
        placeholder = "buero",
    )
    // The field is bound to webDavPasswordInput rather than to the saved settings, which expose
    // only passwordSet. The helper text switches on that flag to show whether a password is
    // already stored.
    AppTextField(
        label = "Passwort",
        value = uiState.webDavPasswordInput,
        onValueChange = viewModel::setWebDavPassword,
        placeholder = "••••••••",
        helper = if (uiState.webDav.passwordSet)
            "Es ist bereits ein Passwort hinterlegt. Nur eingeben, wenn es geändert werden soll."
        else "Das Passwort wird verschlüsselt auf dem Gerät abgelegt.",
    )
    AppTextField(
        label = "Zielordner",
        value = uiState.webDav.folder,
        onValueChange = viewModel::setWebDavFolder,
        placeholder = "FieldServicePro",
        helper = "Der Ordner wird bei Bedarf automatisch angelegt.",
    )

    // The edits above go to the view model one at a time, and this button is the separate save
    // step. The webDav.problems list from the state appears beneath it in the error colour, one
    // line per message.
    Button(onClick = viewModel::saveWebDavSettings, modifier = Modifier.fillMaxWidth(), enabled = !uiState.isBusy) {
        Text("Einstellungen speichern")
    }
    if (uiState.webDav.problems.isNotEmpty()) {
        for (message in uiState.webDav.problems) {
            Text(
                message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    // Checking the folder needs both an idle view model and webDav.isReady. The upload button
    // further down uses the same condition.
    OutlinedButton(
        onClick = viewModel::listWebDavFiles,
        modifier = Modifier.fillMaxWidth(),
        enabled = !uiState.isBusy && uiState.webDav.isReady,
    ) {
        Text("Ordner prüfen")
    }
    // A blank or whitespace-only message is hidden, so it does not leave an empty line.
    if (uiState.webDavMessage.isNotBlank()) {
        Text(
            uiState.webDavMessage,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    // One row per file found in the remote folder, each with its own restore action
    if (uiState.webDavFiles.isNotEmpty()) {
        for (fileName in uiState.webDavFiles) {
            // The name column takes weight 1f, so long names fill the remaining width and the
            // Übernehmen button stays at the end of the row. Tapping it passes the bare file name
            // to restoreWebDavFile.
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(fileName, style = MaterialTheme.typography.bodyMedium)
                }
                TextButton(
                    onClick = { viewModel.restoreWebDavFile(fileName) },
                    enabled = !uiState.isBusy,
                ) {
                    Text("Übernehmen")
                }
            }
        }
    }

    OutlinedButton(
        onClick = viewModel::uploadJsonToWebDav,
        modifier = Modifier.fillMaxWidth(),
        enabled = !uiState.isBusy && uiState.webDav.isReady,
    ) {
        // The label may wrap to three lines before it is cut with an ellipsis, which keeps the
        // full-width button readable on narrow screens.
        Text(text = "Text-Sicherung in den Büro-Ordner legen", maxLines = 3, overflow = TextOverflow.Ellipsis)
    }
}
