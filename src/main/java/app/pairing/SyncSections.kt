package app.pairing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SyncUiState
import de.norvoto.pro.core.database.entity.SyncConflictEntity

/** The paired devices with block/unblock and remove (SyncSettingsDevicesContent variant 0). */
@Composable
fun SyncSettingsDevicesContent(ui: SyncUiState, vm: DeviceSyncViewModel) {
    SyncSettingsDevicesContent(ui, vm, 0).invoke(currentComposer, 0)
}

/** The conflicts with the three decisions (SyncSettingsDevicesContent variant 1). */
@Composable
fun SyncConflictsContent(ui: SyncUiState, vm: DeviceSyncViewModel) {
    SyncSettingsDevicesContent(ui, vm, 1).invoke(currentComposer, 0)
}

/** One conflict (the compiled form in SyncComponents); no [onResolve] means no buttons. */
@Composable
fun SyncConflictItem(conflict: SyncConflictEntity, busy: Boolean, onResolve: Function1<Any?, Any?>?) =
    SyncConflictItem(conflict, busy, onResolve, currentComposer, 0)
