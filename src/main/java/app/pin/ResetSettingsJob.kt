/*
 * Resets the device settings while keeping the identity, role, user and admin PIN fields. It loads
 * the stored row, builds a new entity from the kept fields and stores it. It then publishes that
 * entity with a cleared PIN error and a confirmation message.
 */
package app.pin

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Setzt die Geräteeinstellungen auf die Standardwerte zurück. Gerät, Name, Kürzel, Rolle,
// Benutzer und Admin-PIN bleiben.
internal class ResetSettingsJob(private val viewModel: DeviceSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** As SettingsAction launches it ("Einstellungen zurücksetzen"). */
    constructor(viewModel: DeviceSettingsViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = reset()

    suspend fun reset() {
        // Falls back to the shown settings when none are stored; with neither, the job returns and
        // changes nothing.
        val current = viewModel.deviceSettingsDao.getDeviceSettings() ?: viewModel.settingsState.value ?: return
        val now = System.currentTimeMillis()
        // Every field not passed takes the entity's default value; only updatedAt is new.
        val defaults = DeviceSettingsEntity(
            uuid = current.uuid, deviceId = current.deviceId, deviceName = current.deviceName,
            employeePrefix = current.employeePrefix, role = current.role, currentUserId = current.currentUserId,
            userManagementEnabled = current.userManagementEnabled, adminPinHash = current.adminPinHash,
            adminPinSalt = current.adminPinSalt, createdAt = current.createdAt, updatedAt = now,
            originDeviceId = current.originDeviceId
        )
        viewModel.deviceSettingsDao.insertDeviceSettings(defaults)
        viewModel.settingsState.value = defaults
        viewModel.pinError.value = ""
        viewModel.message.value = "Die Einstellungen sind auf die Standardwerte zur\u00fcckgesetzt."
    }
}
