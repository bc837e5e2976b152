package de.norvoto.pro.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.norvoto.pro.core.database.model.BackupStatus
import de.norvoto.pro.core.database.model.BackupType

/**
 * Protokolleintrag einer Backup-Aktion mit Status, Größe und Dauer.
 */
@Entity(tableName = "backup_logs")
data class BackupLogEntity(
    @PrimaryKey val uuid: String,
    val backupType: BackupType,
    val targetDescription: String,
    val fileName: String = "",
    val sizeBytes: Long = 0,
    val checksum: String = "",
    val status: BackupStatus = BackupStatus.SUCCESS,
    val message: String = "",
    val durationMs: Long = 0,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
