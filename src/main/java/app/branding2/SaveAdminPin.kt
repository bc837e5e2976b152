/*
 * Validates the admin PIN entered in the UI state, hashes it and writes a complete device settings
 * row. Values already stored are kept, and defaults are filled in only where no row exists yet. It
 * runs only when user management is enabled. Failures and success are reported through the error
 * and message fields of the shared UI state, and the PIN fields are cleared after the insert.
 */
package app.branding2

import app.database.dao.DeviceSettingsDao
import app.security.PinHasher as PasswordHasher
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAdminPin(private val scope: OnboardingViewModel, private val deviceSettingsDao: DeviceSettingsDao) {


    internal suspend fun saveAdminPin() {
        // Returns without setting any error or message when user management is off.
        if (!scope.uiState.value.userManagementEnabled) return
        val pin = scope.uiState.value.adminPin
        // Only the length is checked, so "123" is rejected and "1234" passes.
        if (pin.length < 4) {
            scope.uiState.value = scope.uiState.value.copy(error = "Die PIN braucht mindestens 4 Ziffern.")
            return
        }
        if (pin != scope.uiState.value.adminPinRepeat) {
            scope.uiState.value = scope.uiState.value.copy(error = "Die beiden PINs stimmen nicht überein. Bitte wiederhole sie.")
            return
        }
        val now = System.currentTimeMillis()
        // On first setup this is null, so each field below falls back to its literal default, for
        // example masterPort 8099 and backupReminderDays 7.
        val existing = deviceSettingsDao.getDeviceSettings()
        // Der Hash besteht aus "$"-getrennten Teilen; der dritte Teil wird gesondert abgelegt.
        val pinHash = withContext(Dispatchers.Default) { PasswordHasher.hashPin(pin) }
        // Most fields are copied from the existing row. userManagementEnabled, adminPinHash,
        // adminPinSalt, employeePrefix and updatedAt are always set anew. For the salt, a hash
        // "a$b$c$d" yields "c", while "a$b" or an empty third part yields null.
        val entity = DeviceSettingsEntity(
            uuid = existing?.uuid ?: Ids.newUuid(),
            deviceId = existing?.deviceId ?: scope.deviceIdentity.deviceId(),
            deviceName = existing?.deviceName ?: scope.deviceIdentity.getDeviceName(),
            employeePrefix = scope.uiState.value.employeePrefix,
            role = existing?.role ?: UserRole.ADMIN,
            currentUserId = existing?.currentUserId,
            isMasterModeEnabled = existing?.isMasterModeEnabled ?: false,
            masterPort = existing?.masterPort ?: 8099,
            masterHostOverride = existing?.masterHostOverride ?: "",
            masterAdvertisedName = existing?.masterAdvertisedName ?: "",
            autoSyncEnabled = existing?.autoSyncEnabled ?: false,
            syncOnlyInWifi = existing?.syncOnlyInWifi ?: true,
            uploadMediaEnabled = existing?.uploadMediaEnabled ?: true,
            imageQualityPercent = existing?.imageQualityPercent ?: 75,
            imageMaxEdgePx = existing?.imageMaxEdgePx ?: 1600,
            videoSizeWarningMb = existing?.videoSizeWarningMb ?: 15,
            timeRoundingMinutes = existing?.timeRoundingMinutes ?: 0,
            backupReminderEnabled = existing?.backupReminderEnabled ?: true,
            backupReminderDays = existing?.backupReminderDays ?: 7,
            backupMailRecipient = existing?.backupMailRecipient ?: "",
            backupMailAttachMedia = existing?.backupMailAttachMedia ?: false,
            isWebDavEnabled = existing?.isWebDavEnabled ?: false,
            webDavUrl = existing?.webDavUrl ?: "",
            webDavUserName = existing?.webDavUserName ?: "",
            webDavEncryptedPassword = existing?.webDavEncryptedPassword ?: "",
            webDavFolder = existing?.webDavFolder ?: "FieldServicePro",
            userManagementEnabled = true,
            adminPinHash = pinHash,
            adminPinSalt = pinHash.split("$").getOrNull(2).orEmpty().ifBlank { null },
            createdAt = existing?.createdAt ?: now,
            updatedAt = now,
            originDeviceId = existing?.originDeviceId ?: scope.deviceIdentity.deviceId()
        )
        deviceSettingsDao.insertDeviceSettings(entity)
        // Both PIN inputs are cleared only on success. The error field is left unchanged here, so
        // text from an earlier failed attempt stays set.
        scope.uiState.value = scope.uiState.value.copy(
            adminPin = "",
            adminPinRepeat = "",
            message = "Die PIN ist gespeichert. Die gesperrten Bereiche sind ab jetzt nur noch mit der PIN zu öffnen."
        )
    }

}
