package app.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.format.Formats
import app.forms3.SettingsSection
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SyncUiState
import app.util2.AppSwitchRow

/**
 * Kopplung auf einem Mitarbeiter-Gerät: Stand, Kopplungsschlüssel (eingeben, speichern, entfernen),
 * Adresse der Zentrale, automatischer Abgleich (nur im WLAN), "Jetzt synchronisieren", Konflikte
 * und Protokoll. Compiled form: (modifier, state, view model, composer, changed).
 */
object ClientPairingScreen {
    @JvmStatic
    fun show(modifier: Modifier?, state: SyncUiState, viewModel: DeviceSyncViewModel, composer: n_2?, changed: Int) {
        val tokenText by viewModel.tokenText.collectAsStateWithLifecycle()
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SettingsSection(title = "Stand der Kopplung", description = "Ob und wann zuletzt mit der Zentrale gesprochen wurde.") {
                Text(if (state.hasToken) "Dieses Gerät ist gekoppelt" else "Dieses Gerät ist noch nicht gekoppelt")
                Text("Letztes Hochladen: " + (state.lastUploadAt?.let { Formats.formatEpochDateTime(it) } ?: "noch nie"))
                Text("Letztes Herunterladen: " + (state.lastDownloadAt?.let { Formats.formatEpochDateTime(it) } ?: "noch nie"))
            }
            SettingsSection(title = "Kopplungsschlüssel", description = "Der digitale Haustürschlüssel, den der Chef für dieses Gerät erzeugt hat.") {
                if (state.hasToken) {
                    Text("Der Kopplungsschlüssel ist auf diesem Gerät hinterlegt. Er wird verschlüsselt im Android-Keystore abgelegt und verlässt das Gerät nicht.")
                    OutlinedButton(onClick = viewModel::clearToken, enabled = !state.isBusy) { Text("Kopplungsschlüssel entfernen") }
                } else {
                    SettingsTextField.TokenField(tokenText, viewModel::setTokenText, viewModel::saveToken, !state.isBusy, currentComposer, 0)
                }
            }
            SettingsSection(title = "Adresse der Zentrale", description = "Normalerweise wird die Zentrale im WLAN von selbst gefunden.") {
                SettingsTextField.HostField(state.masterHostOverride, viewModel::setMasterHost, !state.isBusy, currentComposer, 0)
            }
            SettingsSection(title = "Automatischer Abgleich", description = "Ob die App im Hintergrund mit der Zentrale spricht.") {
                AppSwitchRow(
                    label = "Im Hintergrund abgleichen",
                    value = state.autoSyncEnabled,
                    onToggle = viewModel::setAutoSyncEnabled,
                    helper = "Die App überträgt die Änderungen und holt den Stand der Zentrale, auch wenn du die App gerade nicht benutzt.",
                    enabled = !state.isBusy,
                )
                AppSwitchRow(
                    label = "Nur im WLAN abgleichen",
                    value = state.syncOnlyInWifi,
                    onToggle = viewModel::setSyncOnlyInWifi,
                    helper = "Beim Abgleich über Mobilfunk entstehen Datenkosten. Mit diesem Schalter bleibt der Abgleich im WLAN.",
                    enabled = !state.isBusy,
                )
                Button(onClick = viewModel::syncNow, enabled = !state.isBusy && state.hasToken) { Text("Jetzt synchronisieren") }
                if (!state.hasToken) {
                    Text("Ohne Kopplungsschlüssel ist kein Abgleich möglich. Bitte zuerst oben den Schlüssel eingeben.")
                }
            }
            SettingsSection(title = "Konflikte", description = "Datensätze, die auf zwei Geräten unterschiedlich geändert wurden.") {
                SyncConflictList(state, viewModel, resolvable = false)
            }
            SettingsSection(title = "Protokoll", description = "Die letzten Läufe der Synchronisation auf diesem Gerät.") {
                SyncLogList(state, "Noch kein Eintrag protokolliert. Sobald ein Abgleich gelaufen ist, steht das Ergebnis hier.")
            }
        }
    }
}
