package app.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SyncUiState
import app.pairing.SyncSettingsScreenContent

/**
 * Kopplung auf einem Mitarbeiter-Gerät: Stand, Kopplungsschlüssel (eingeben, speichern, entfernen),
 * Adresse der Zentrale, automatischer Abgleich (nur im WLAN), "Jetzt synchronisieren", Konflikte
 * und Protokoll, as the first commit's SyncSettingsScreenContent draws them. Compiled form: (modifier, state, view model, composer, changed).
 */
object ClientPairingScreen {
    @JvmStatic
    fun show(modifier: Modifier?, state: SyncUiState, viewModel: DeviceSyncViewModel, composer: n_2?, changed: Int) {
        // The first commit's whole client screen (variant 1): its six sections, the key area reading the typed token.
        val tokenState = viewModel.tokenText.collectAsStateWithLifecycle()
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SyncSettingsScreenContent(state, viewModel, tokenState, 1).invoke(currentComposer, 0)
        }
    }
}
