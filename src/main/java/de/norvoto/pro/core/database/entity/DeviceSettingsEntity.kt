package de.norvoto.pro.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.norvoto.pro.core.database.model.UserRole

/**
 * Local device configuration.
 * Lokale Geräteeinstellungen.
 */
@Entity(tableName = "device_settings")
data class DeviceSettingsEntity(
    @PrimaryKey val uuid: String,
    val deviceId: String,
    val deviceName: String = "",
    val employeePrefix: String = "",
    val role: UserRole = UserRole.ADMIN,
    val currentUserId: String? = null,
    val isMasterModeEnabled: Boolean = false,
    val masterPort: Int = 8099,
    val masterHostOverride: String = "",
    val masterAdvertisedName: String = "",
    val autoSyncEnabled: Boolean = false,
    val syncOnlyInWifi: Boolean = true,
    val uploadMediaEnabled: Boolean = true,
    val imageQualityPercent: Int = 75,
    val imageMaxEdgePx: Int = 1600,
    val videoSizeWarningMb: Int = 15,
    val timeRoundingMinutes: Int = 0,
    val backupReminderEnabled: Boolean = true,
    val backupReminderDays: Int = 7,
    val backupMailRecipient: String = "",
    val backupMailAttachMedia: Boolean = false,
    val isWebDavEnabled: Boolean = false,
    val webDavUrl: String = "",
    val webDavUserName: String = "",
    val webDavEncryptedPassword: String = "",
    val webDavFolder: String = "FieldServicePro",
    val userManagementEnabled: Boolean = false,
    val adminPinHash: String? = null,
    val adminPinSalt: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
