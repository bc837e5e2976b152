package app.backup.ui

import app.backup.BackupUiState
import app.backup.BackupViewModel
import androidx.compose.runtime.State

/** Übernimmt die gewählte Datei, sofern eine gewählt ist. */
internal fun UriRestoreFlow(state: State<BackupUiState>, viewModel: BackupViewModel): () -> Unit = {
    val uri = state.value.pendingRestoreUri
    if (uri != null) {
        // pendingRestoreUri is read when the lambda runs, not when it is built; nothing happens
        // while it is null.
        viewModel.restoreFromUri(uri)
    }
}
