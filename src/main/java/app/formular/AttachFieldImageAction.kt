package app.formular

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Lädt ein Bild und legt es unter dem Feldschlüssel in [FormViewModel.fieldImages] ab.
 */
internal class AttachFieldImageAction(private val viewModel: FormViewModel, private val imageId: String, private val fieldKey: String) {

    suspend operator fun invoke() {
        // A null bitmap ends the action with no change. A new image under the same key replaces
        // the old one.
        val bitmap = withContext(Dispatchers.IO) { viewModel.loadFieldImageBitmap(imageId) } ?: return
        viewModel.photoPreviews.update { it + (fieldKey to bitmap) }
    }
}
