package app.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.forms3.ScreenHeader
import app.help.HelpTopics
import app.pairing.PairingScreenWrapper
import app.sync.settings.DeviceSyncViewModel
import de.norvoto.pro.core.database.model.UserRole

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
        ScreenHeader("Geräteabgleich", HelpTopics.byRoute.getValue("sync").summary)
        if (state.message.isNotBlank()) Text(state.message)
        if (state.errorText.isNotBlank()) Text(state.errorText, color = MaterialTheme.colorScheme.error)
        // The first commit's dispatcher: variant 0 draws ClientPairingScreen, any other MasterPairingScreen.
        PairingScreenWrapper(null, state, viewModel, 0, if (state.role == UserRole.ADMIN) 1 else 0).invoke(currentComposer, 0)
    }
}

/** The compiled form ComposableSwitchLambda (case 16) calls: modifier, view model, composer, changed. */
fun CollectionsScreen(modifier: Modifier?, viewModel: DeviceSyncViewModel?, composer: n_2?, changed: Int) =
    CollectionsScreen(modifier ?: Modifier, viewModel ?: hiltViewModel<DeviceSyncViewModel>())
