/*
 * Puts the stored device settings into the view model state. When none are stored, it uses a new
 * entity with a fresh id, the identity store's device id and name, and both timestamps set to now;
 * nothing is written to storage.
 */
package app.pin

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.Ids

// Anmerkung: Geraete-Einstellungen laden oder anlegen.
internal class DeviceSettingsInitializer(private val viewModel: DeviceSettingsViewModel) {
    suspend fun initialize() {
        val now = System.currentTimeMillis(); val existing = viewModel.deviceSettingsDao.getDeviceSettings()
        val store = viewModel.deviceIdentity
        viewModel.settingsState.value = existing ?: DeviceSettingsEntity(
            uuid = Ids.newUuid(), deviceId = store.getDeviceId(), deviceName = store.getDeviceName(),
            createdAt = now, updatedAt = now, originDeviceId = store.getDeviceId()
        )
    }
}
