package app.sync.settings

/**
 * Adresse der Zentrale manuell hinterlegen oder wieder leeren.
 * Im leeren Zustand wird die Zentrale wieder im WLAN gesucht.
 */
internal suspend fun SaveMasterHostAction(
    input: String,
    viewModel: DeviceSyncViewModel,
) {
    // Trimming makes input of only whitespace clear the override, so the master device is found
    // over Wi-Fi again.
    val host = input.trim()
    // A missing stored value counts as empty, so clearing an unset override writes nothing.
    if (host == viewModel.deviceSettings.value?.masterHostOverride.orEmpty()) return
    viewModel.applySettingsUpdate { masterHostOverride = host }
    viewModel.statusMessage.value = if (host.isEmpty()) {
        "Die Zentrale wird wieder im WLAN gesucht."
    } else {
        "Die Adresse der Zentrale wurde gespeichert: $host"
    }
}

/** The compiled form's entry: the save as a coroutine body for viewModelScope.launch. */
internal fun SaveMasterHostAction(input: String, viewModel: DeviceSyncViewModel, continuation: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { SaveMasterHostAction(input, viewModel) }
