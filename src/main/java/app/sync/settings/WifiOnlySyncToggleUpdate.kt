package app.sync.settings

/**
 * WLAN-only Sync: Abgleich nur im WLAN (an) oder auch über Mobilfunk (aus).
 */
internal suspend fun WifiOnlySyncToggleUpdate(
    viewModel: DeviceSyncViewModel,
    wifiOnly: Boolean,
) {
    viewModel.applySettingsUpdate { wifiOnlySync = wifiOnly }
    // Refresh comes after saving, so the status reflects the new network rule.
    viewModel.refreshStatus()
    viewModel.statusMessage.value = if (wifiOnly) {
        "Der Abgleich findet nur im WLAN statt. Das spart mobiles Datenvolumen."
    } else {
        "Der Abgleich findet auch über Mobilfunk statt."
    }
}

/** The compiled form's entry: the update as a coroutine body for viewModelScope.launch. */
internal fun WifiOnlySyncToggleUpdate(viewModel: DeviceSyncViewModel, wifiOnly: Boolean, continuation: kotlin.coroutines.Continuation<*>?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { WifiOnlySyncToggleUpdate(viewModel, wifiOnly) }
