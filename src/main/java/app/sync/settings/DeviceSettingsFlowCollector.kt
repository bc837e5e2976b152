package app.sync.settings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a flow of the sync settings for [viewModel]: kind 0 the device settings (the token
 * state and the background sync are re-checked), 1 the list of paired clients (the status shows
 * how many are paired).
 */
class DeviceSettingsFlowCollector(private val viewModel: DeviceSyncViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.refreshStatus()
            else -> viewModel.message.value = "${(value as List<*>).size} Geräte gekoppelt."
        }
    }
}
