package app.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.Formats
import app.forms3.SettingsSection
import app.pairing.ClientSetupScreen
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SyncUiState
import app.util2.AppSwitchRow
import de.norvoto.pro.core.database.model.UserRole

/**
 * Kopplung auf dem Chef-Gerät: Master-Modus (Sync-Server), ein Mitarbeiter-Gerät koppeln (der
 * Schlüssel erscheint einmal), die gekoppelten Geräte mit Sperren, Freigeben und Entfernen,
 * Konflikte und Protokoll. Compiled form: (modifier, state, view model, composer, changed).
 */
object MasterPairingScreen {
    @JvmStatic
    fun show(modifier: Modifier?, state: SyncUiState, viewModel: DeviceSyncViewModel, composer: n_2?, changed: Int) {
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SettingsSection(title = "Master-Modus", description = "Dieses Gerät dient als Zentrale für die Mitarbeiter-Geräte.") {
                AppSwitchRow(
                    label = "Master-Modus",
                    value = state.isMasterModeEnabled,
                    onToggle = viewModel::setPrivatePushEnabled,
                    helper = if (state.isMasterModeEnabled) "Der Sync-Server läuft auf Port ${state.masterPort}." else "Der Sync-Server ist aus.",
                    enabled = !state.isBusy,
                )
                Text("${state.activeClientCount} aktive Geräte, ${state.openConflictCount} offene Konflikte")
            }
            SettingsSection(
                title = "Gerät koppeln",
                description = "Ein Mitarbeiter-Gerät wird mit einem Kopplungsschlüssel an dieses Gerät gebunden.",
            ) { ClientSetupScreen(state, viewModel) }
            SettingsSection(title = "Gekoppelte Geräte", description = "${state.clients.size} Geräte in der Liste.") {
                if (state.clients.isEmpty()) {
                    Text("Es ist noch kein Gerät gekoppelt. Lege oben zuerst ein Gerät an - es bekommt dann einen Token, mit dem sich der Mitarbeiter einmalig anmeldet.")
                }
                for (client in state.clients) {
                    Text(client.employeeName, style = MaterialTheme.typography.titleSmall)
                    Text(
                        listOfNotNull(
                            client.deviceName.takeIf { it.isNotBlank() },
                            client.employeePrefix.takeIf { it.isNotBlank() },
                            UserRole.displayName(client.role),
                            client.tokenHint?.takeIf { it.isNotBlank() }?.let { "Token ...$it" },
                            if (client.isRevoked) "Gesperrt" else "Aktiv",
                        ).joinToString(" - ")
                    )
                    Text("Zuletzt synchronisiert: " + (client.lastSyncAt?.let { Formats.formatEpochDateTime(it) } ?: "noch nie"))
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        if (client.isRevoked) {
                            TextButton(onClick = { viewModel.setClientBlocked(client, false) }, enabled = !state.isBusy) { Text("Freigeben") }
                        } else {
                            TextButton(onClick = { viewModel.setClientBlocked(client, true) }, enabled = !state.isBusy) { Text("Sperren") }
                        }
                        TextButton(onClick = { viewModel.removeClient(client) }, enabled = !state.isBusy) { Text("Gerät entfernen") }
                    }
                }
            }
            SettingsSection(title = "Konflikte", description = "Datensätze, die auf zwei Geräten unterschiedlich geändert wurden.") {
                SyncConflictList(state, viewModel, resolvable = true)
            }
            SettingsSection(title = "Protokoll", description = "Die letzten Verwaltungsaktionen auf diesem Gerät.") {
                SyncLogList(state, "Noch kein Eintrag protokolliert.")
            }
        }
    }
}
