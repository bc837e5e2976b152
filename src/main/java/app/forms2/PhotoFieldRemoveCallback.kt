/*
 * Dispatches by kind. Kind 0 turns the activity result of a share into a status message. Kind 1
 * clears a photo field's value and its preview. Any other kind removes a signature: it deletes the
 * stored file through removePhoto, drops the value, path and strokes, and sets a message.
 */
package app.forms2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.formular.FormViewModel
import app.formular.removePhoto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhotoFieldRemoveCallback(
    private val viewModel: FormViewModel,
    private val kind: Int
) : v5.k_2 {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as ActivityResult
                // Every result code other than RESULT_OK, cancellation included, is reported as
                // aborted sharing.
                val message = if (result.resultCode == Activity.RESULT_OK) {
                    "Das PDF wurde geteilt."
                } else {
                    "Das Teilen wurde abgebrochen."
                }
                viewModel.showMessage(message)
            }
            1 -> {
                val fieldId = p1 as String
                viewModel.updateValue(fieldId, "")
                viewModel.photoPreviews.update { it - fieldId }
                viewModel.showMessage("Das Foto wurde entfernt.")
            }
            else -> {
                val fieldId = p1 as String
                val uiState = viewModel.uiState
                val state = uiState.value
                val path = state.signaturePaths[fieldId]
                // The file is removed only when a non-blank path is stored; the removal runs
                // asynchronously and the state update below does not wait for it.
                if (path != null && !path.isBlank()) {
                    viewModel.viewModelScope.launch {
                        viewModel.removePhoto(path)
                    }
                }
                val paths = state.signaturePaths - fieldId
                // One copy replaces values, paths and message together, so observers see a single
                // consistent update.
                uiState.value = state.copy(
                    values = state.values - fieldId,
                    signaturePaths = paths,
                    message = "Die Unterschrift wurde entfernt."
                )
                // Strokes are kept outside uiState and must be cleared separately.
                viewModel.signatureStrokes.update { it - fieldId }
            }
        }
    }
}
