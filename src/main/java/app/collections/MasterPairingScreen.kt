package app.collections

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SyncUiState
import app.ui.screens.PairingScreenContent

/**
 * Kopplung auf dem Chef-Gerät, as the first commit's PairingScreenContent draws it: Übersicht,
 * Master-Modus, Gerät koppeln, gekoppelte Geräte, Konflikte und Protokoll.
 * Compiled form: (modifier, state, view model, composer, changed).
 */
object MasterPairingScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(modifier: Modifier?, state: SyncUiState, viewModel: DeviceSyncViewModel, composer: n_2?, changed: Int) {
        val showExportImport = remember { mutableStateOf(false) }
        val showActivity = remember { mutableStateOf(false) }
        // The content takes the launcher; no master section writes a file yet.
        val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) {} as ActivityResultLauncher<String>
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            PairingScreenContent(state, showExportImport, showActivity, viewModel, LocalContext.current, exportLauncher)
        }
    }
}
