/*
 * Collects the DAO's client list flow into a DeviceSettingsFlowCollector, suspending while it
 * emits.
 */
package app.sync.settings

class ClientListCollector(private val viewModel: DeviceSyncViewModel) {
    suspend fun run() {
        viewModel.syncClientDao.observeClients().collect(DeviceSettingsFlowCollector(viewModel, 1))
    }
}
