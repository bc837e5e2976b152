/*
 * Removes the admin PIN by clearing hash and salt in the stored device settings row and in the
 * view model's settings state, then empties the PIN input and error fields and posts a notice.
 * invoke forwards to remove, so a launcher can run the object as a suspend block.
 */
package app.pin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Anmerkung: Admin-PIN entfernen.
internal class AdminPinRemover(private val viewModel: DeviceSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** As SettingsAction launches it ("PIN entfernen"). */
    constructor(viewModel: DeviceSettingsViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = remove()

    suspend fun remove() {
        // Without a stored settings row it returns before changing anything or posting a message.
        val current = viewModel.deviceSettingsDao.getDeviceSettings() ?: return
        viewModel.deviceSettingsDao.insertDeviceSettings(current.copy(adminPinHash = null, adminPinSalt = null, updatedAt = System.currentTimeMillis()))
        viewModel.settingsState.value = viewModel.settingsState.value?.copy(adminPinHash = null, adminPinSalt = null)
        viewModel.pin.value = ""; viewModel.pinConfirmation.value = ""; viewModel.pinError.value = ""
        viewModel.message.value =
            "Die Admin-PIN wurde entfernt. Die gesperrten Bereiche sind jetzt wieder f\u00fcr alle erreichbar."
    }
}
