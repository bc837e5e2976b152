package app.backup

import kotlinx.coroutines.CoroutineScope

/**
 * The backup screen's switch for the regular backup: [enabled] turns the backup reminder on or off
 * (kept in the device settings by the view model).
 */
internal class AutoBackupJob(
    private val viewModel: BackupViewModel,
    private val enabled: Boolean,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setReminderEnabled(enabled)
    }
}
