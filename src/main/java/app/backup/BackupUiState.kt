/*
 * Holds one immutable snapshot of the backup screen: backup logs and files, reminder and mail
 * settings, media filter inputs, WebDAV inputs, the restore preview and a file waiting to be
 * shared. The screen changes it by making a copy with new values.
 */
package app.backup

import backup.BackupFile
import backup.MediaSelection
import backup.RestorePlan
import de.norvoto.pro.core.database.entity.BackupLogEntity
import de.norvoto.pro.core.database.model.MediaType
import webdav.WebDavConfiguration
import android.net.Uri
import java.io.File

/**
 * Every field without a default must be given at construction. The view model builds the starting
 * value and then replaces it with copies, so each reader sees one whole snapshot.
 */
data class BackupUiState(
    val logs: List<BackupLogEntity>,
    val backups: List<BackupFile>,
    val lastSuccessAt: Long?,
    val daysSinceLastBackup: Int?,
    val message: String,
    val isBusy: Boolean,
    val reminderEnabled: Boolean,
    val reminderDays: Int,
    val mailRecipient: String,
    val mailAttachMedia: Boolean,
    val mediaFromText: String,
    val mediaToText: String,
    val mediaOrderNumber: String,
    val mediaType: MediaType?,
    val mediaSelection: MediaSelection?,
    val webDav: WebDavConfiguration,
    val webDavPasswordInput: String,
    val webDavFiles: List<String>,
    val webDavMessage: String,
    val restorePlan: RestorePlan?,
    val restoreSourceName: String,
    val restoreUri: Uri?,
    val pendingShareFile: File?,
    // The backup form's inputs as the compiled-form screen (app.order.ui.ReferenceDispatcher) sets them.
    val encrypt: Boolean = false,
    val password: String = "",
    val passwordConfirmation: String = "",
    val restorePassword: String = "",
    val restoreFile: String = "",
) {
    /** The names the screen reads for [daysSinceLastBackup], [restoreUri] and [isBusy]. */
    val lastBackupAgeDays: Int? get() = daysSinceLastBackup
    /**
     * These getters only return the underlying fields, so a copy that sets restoreUri or isBusy
     * shows up under both names.
     */
    val pendingRestoreUri: Uri? get() = restoreUri
    val isLoading: Boolean get() = isBusy
}
