package app.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.format.Formats
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.ResolveConflictCoroutine
import app.sync.settings.SyncUiState
import de.norvoto.pro.core.database.model.ConflictResolution
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.launch

/**
 * Geräteabgleich (Route "sync"): auf dem Chef-Gerät die Kopplung der Mitarbeiter-Geräte
 * (MasterPairingScreen), auf einem Mitarbeiter-Gerät Schlüssel, Zentrale und Abgleich
 * (ClientPairingScreen). Die Rolle des Geräts entscheidet.
 */
@Composable
fun CollectionsScreen(
    modifier: Modifier = Modifier,
    viewModel: DeviceSyncViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Geräteabgleich", style = MaterialTheme.typography.titleLarge)
        if (state.message.isNotBlank()) Text(state.message)
        if (state.errorText.isNotBlank()) Text(state.errorText, color = MaterialTheme.colorScheme.error)
        if (state.role == UserRole.ADMIN) {
            MasterPairingScreen.show(null, state, viewModel, currentComposer, 0)
        } else {
            ClientPairingScreen.show(null, state, viewModel, currentComposer, 0)
        }
    }
}

/** The compiled form ComposableSwitchLambda (case 16) calls: modifier, view model, composer, changed. */
fun CollectionsScreen(modifier: Modifier?, viewModel: DeviceSyncViewModel?, composer: n_2?, changed: Int) =
    CollectionsScreen(modifier ?: Modifier, viewModel ?: hiltViewModel<DeviceSyncViewModel>())

/** The conflicts; on the master ([resolvable]) each open one offers the three decisions. */
@Composable
internal fun SyncConflictList(state: SyncUiState, viewModel: DeviceSyncViewModel, resolvable: Boolean) {
    if (state.conflicts.isEmpty()) Text("Es ist kein Konflikt aufgetreten.")
    for (conflict in state.conflicts) {
        Text(conflict.entityName + " – Datensatz " + conflict.recordUuid.take(8) + " – " + (conflict.resolution?.label ?: "Offen"))
        if (resolvable && conflict.resolvedAt == null) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for ((resolution, label) in listOf(
                    ConflictResolution.LOCAL_WON to "Lokal behalten",
                    ConflictResolution.REMOTE_WON to "Master behalten",
                    ConflictResolution.MANUAL to "Manuell zusammenführen",
                )) {
                    TextButton(
                        onClick = { viewModel.viewModelScope.launch { ResolveConflictCoroutine(viewModel, conflict, resolution).run() } },
                        enabled = !state.isBusy,
                    ) { Text(label) }
                }
            }
        }
    }
}

/** The sync log ("Protokoll"), newest first as the DAO gives it. */
@Composable
internal fun SyncLogList(state: SyncUiState, emptyText: String) {
    if (state.logs.isEmpty()) Text(emptyText)
    for (log in state.logs) {
        Text(log.message.ifBlank { log.entityName } + " – " + Formats.formatEpochDateTime(log.startedAt) + " – " + log.status.label)
    }
}
