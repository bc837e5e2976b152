/*
 * Loads device settings, caches them on the view model, copies the backup fields into state, then
 * starts log and WebDAV settings loading.
 */
package app.backup

import kotlinx.coroutines.flow.update

class BackupSettingsUpdate(private val viewModel: BackupViewModel) {
    suspend operator fun invoke() {
        val settings = viewModel.deviceSettingsDao.getDeviceSettings()
        viewModel.settings = settings
        viewModel.mutableState.update {
            // With no stored settings, state gets reminder on, seven days, an empty recipient and
            // no media.
            it.copy(
                reminderEnabled = settings?.backupReminderEnabled ?: true,
                reminderDays = settings?.backupReminderDays ?: 7,
                mailRecipient = settings?.backupMailRecipient.orEmpty(),
                mailAttachMedia = settings?.backupMailAttachMedia ?: false
            )
        }
        viewModel.loadLogs()
        viewModel.loadWebDavSettings()
    }
}
