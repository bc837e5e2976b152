/*
 * Hashes a new admin PIN on Dispatchers.Default and stores the hash and its salt in the device
 * settings row. It then mirrors both into the view model's draft, clears the PIN inputs and posts
 * a confirmation message. SaveAdminPinCoroutine wraps this as a suspend function of a
 * CoroutineScope.
 */
package app.pin

import app.security.PinHasher as DevicePinManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun saveAdminPin(viewModel: DeviceSettingsViewModel, newPin: String) {
    // Without a stored settings row nothing changes, not even the inputs or the message.
    val current = viewModel.deviceSettingsDao.getDeviceSettings() ?: return
    val hash = withContext(Dispatchers.Default) { DevicePinManager.hashPin(newPin) }
    // The salt is the third "$"-separated part of the hash
    val salt = (hash.split("$").getOrNull(2) ?: "").takeIf { it.isNotBlank() }

    // Writes a copy of the stored row, not of the draft, so unsaved draft edits stay out of the
    // database here.
    viewModel.deviceSettingsDao.insertDeviceSettings(
        current.copy(
            adminPinHash = hash,
            adminPinSalt = salt,
            updatedAt = System.currentTimeMillis()
        )
    )
    viewModel.settingsState.value = viewModel.settingsState.value?.copy(
        adminPinHash = hash,
        adminPinSalt = salt
    )
    viewModel.pin.value = ""
    viewModel.pinConfirmation.value = ""
    viewModel.pinError.value = ""
    viewModel.message.value = "Die Admin-PIN wurde gespeichert. Die gesperrten Bereiche sind ab sofort nur noch mit der PIN zu öffnen."
}

/** "PIN setzen" as SettingsAction launches it, once the PIN and its repetition have passed. */
class SaveAdminPinCoroutine(private val viewModel: DeviceSettingsViewModel, private val newPin: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveAdminPin(viewModel, newPin)
}
