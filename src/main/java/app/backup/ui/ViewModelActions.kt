package app.backup.ui

import androidx.compose.runtime.State
import app.backup.BackupUiState
import app.backup.BackupViewModel
import de.norvoto.pro.core.database.model.MediaType

/** A text callback of the backup screen; variant 3 sets the media type chosen by its label in [mediaTypeLabels]. */
class ViewModelAction(private val viewModel: BackupViewModel, private val variant: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        if (variant == 3) viewModel.setMediaType(listOf(null, MediaType.PHOTO, MediaType.VIDEO)[mediaTypeLabels.indexOf(text).coerceAtLeast(0)])
    }
}

/** A button callback that reads the screen state when it runs; variant 0 restores the picked file. */
class ViewModelStateAction(private val viewModel: BackupViewModel, private val state: State<*>, private val variant: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (variant == 0) UriRestoreFlow(state as State<BackupUiState>, viewModel)()
    }
}
