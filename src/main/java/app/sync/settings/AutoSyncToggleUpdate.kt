/*
 * Switches automatic background sync on or off. The flag is saved through applySettingsUpdate, the
 * status is refreshed, and a message matching the new state is shown. The second overload wraps
 * the same call as a coroutine body to launch.
 */
package app.sync.settings

/** Hintergrund-Abgleich ein-/ausschalten. */
internal suspend fun AutoSyncToggleUpdate(
    viewModel: DeviceSyncViewModel,
    enabled: Boolean,
) {
    viewModel.applySettingsUpdate { autoSyncEnabled = enabled }
    viewModel.refreshStatus()
    viewModel.statusMessage.value = if (enabled) {
        "Der automatische Abgleich ist eingeschaltet. Die App gleicht alle 30 Minuten mit der Zentrale ab."
    } else {
        "Der automatische Abgleich ist ausgeschaltet. Es wird nur noch abgeglichen, wenn du die Taste \"Jetzt synchronisieren\" drückst."
    }
}

/** The compiled form's entry: the update as a coroutine body for viewModelScope.launch. */
internal fun AutoSyncToggleUpdate(viewModel: DeviceSyncViewModel, enabled: Boolean, continuation: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { AutoSyncToggleUpdate(viewModel, enabled) }
