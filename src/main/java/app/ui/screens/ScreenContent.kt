package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.backup.BackupUiState
import app.backup.BackupViewModel
import app.backup.ui.BackupListContent
import app.backup.ui.BackupMailContent
import app.backup.ui.BackupReminderContent
import app.backup.ui.BackupSettingsContent
import app.backup.ui.ExportScreenContent
import app.ui.components.SectionCard

/**
 * The sections of the backup screen: data backup (JSON and database file), the backups on the
 * device, the media archive, restoring a picked file, e-mail, the office folder (WebDAV) and the
 * reminder. Each launcher opens the file picker of its section.
 */
@Composable
fun ScreenContent(
    state: BackupUiState,
    viewModel: BackupViewModel,
    jsonLauncher: c.h,
    zipLauncher: c.h,
    restoreLauncher: c.h,
) {
    // The sections read the state through a State, so their callbacks see the latest value.
    val current = viewModel.state.collectAsState()
    if (state.message.isNotBlank()) {
        Text(state.message, style = MaterialTheme.typography.bodyMedium)
    }
    SectionCard(title = "Datensicherung", subtitle = "Alle Aufträge, Kunden und Einstellungen als Datei.") {
        ExportScreenContent(viewModel, jsonLauncher, current, 0)(currentComposer, 0)
        OutlinedButton(onClick = viewModel::createDatabaseBackup, modifier = Modifier.fillMaxWidth(), enabled = !state.isBusy) {
            Text("Datenbank-Sicherung erstellen")
        }
    }
    SectionCard(title = "Sicherungen auf dem Gerät") { BackupListContent(current, viewModel) }
    SectionCard(title = "Medien-Archiv", subtitle = "Fotos und Videos als ZIP-Datei.") {
        ExportScreenContent(viewModel, zipLauncher, current, 1)(currentComposer, 0)
    }
    SectionCard(title = "Sicherung zurückspielen") { ExportScreenContent(restoreLauncher, current, viewModel)(currentComposer, 0) }
    SectionCard(title = "Sicherung per E-Mail") { BackupMailContent(current, viewModel) }
    SectionCard(title = "Büro-Ordner (WebDAV)") { BackupSettingsContent(current, viewModel) }
    SectionCard(title = "Erinnerung") { BackupReminderContent(current, viewModel) }
}
