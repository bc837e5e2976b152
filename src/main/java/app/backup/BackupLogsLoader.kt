/*
 * Copies every log list the DAO flow emits into state, suspending while the flow keeps emitting.
 */
package app.backup

class BackupLogsLoader(private val viewModel: BackupViewModel) {
    suspend operator fun invoke() {
        viewModel.backupLogDao.observeLogs().collect { logs ->
            viewModel.mutableState.value = viewModel.mutableState.value.copy(logs = logs)
        }
    }
}
