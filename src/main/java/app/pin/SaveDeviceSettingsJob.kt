/*
 * Saves the settings held in the view model. It trims the device name, trims and upper-cases the
 * employee prefix, and writes the row. It then copies the name into the device_name preference,
 * stores the saved copy back in state and posts a success message.
 */
package app.pin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Anmerkung: Geraete-Einstellungen speichern.
internal class SaveDeviceSettingsJob(private val viewModel: DeviceSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** As SettingsAction launches it ("Speichern"). */
    constructor(viewModel: DeviceSettingsViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        // With no settings loaded, nothing happens.
        val current = viewModel.settingsState.value ?: return; val now = System.currentTimeMillis()
        // A prefix of " ab1 " is saved as "AB1", and a name of " Kasse " as "Kasse".
        val updated = current.copy(deviceName = current.deviceName.trim(), employeePrefix = current.employeePrefix.trim().uppercase(), updatedAt = now)
        viewModel.deviceSettingsDao.insertDeviceSettings(updated)
        viewModel.deviceIdentity.preferences.edit().putString("device_name", updated.deviceName).apply(); viewModel.settingsState.value = updated
        viewModel.message.value = "Ger\u00e4teeinstellungen gespeichert."; viewModel.pinError.value = ""
    }
}
