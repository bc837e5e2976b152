package app.backup

import kotlinx.coroutines.flow.update

class BackupSettingsUpdate(private val viewModel: BackupViewModel) {
    suspend operator fun invoke() {
        val settings = viewModel.deviceSettingsDao.getDeviceSettings()
        // Stored even when null.
        viewModel.settings = settings
        // With no saved settings, defaults apply: reminder on every 7 days, empty recipient, no
        // media attached.
        viewModel.mutableState.update {
            it.copy(
                backupReminderEnabled = settings?.backupReminderEnabled ?: true,
                backupReminderDays = settings?.backupReminderDays ?: 7,
                backupMailRecipient = settings?.backupMailRecipient.orEmpty(),
                backupMailAttachMedia = settings?.backupMailAttachMedia ?: false
            )
        }
        viewModel.loadLogs()
        viewModel.loadWebDavSettings()
    }
}
