package app.ui.screens

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SyncUiState
import app.util2.AppSwitchRow

/** Overview of the master: active devices and open conflicts (no panel reads the two flags the screen hands in). */
@Composable
internal fun SyncOverviewContent(ui: SyncUiState, showExportImport: MutableState<Boolean>, showActivity: MutableState<Boolean>) {
    Text("${ui.activeClientCount} aktive Geräte, ${ui.openConflictCount} offene Konflikte")
}

/** The master-mode switch: on starts the sync server on the master port, off stops it. */
@Composable
internal fun MasterModeContent(ui: SyncUiState, vm: DeviceSyncViewModel, context: Context, exportLauncher: ActivityResultLauncher<String>) {
    AppSwitchRow(
        label = "Master-Modus",
        value = ui.isMasterModeEnabled,
        onToggle = vm::setPrivatePushEnabled,
        helper = if (ui.isMasterModeEnabled) "Der Sync-Server läuft auf Port ${ui.masterPort}." else "Der Sync-Server ist aus.",
        enabled = !ui.isBusy,
    )
}
