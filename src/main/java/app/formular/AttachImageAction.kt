package app.formular

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Lädt ein Bild und legt es unter dem Feldschlüssel in [FormViewModel.attachedImages] ab.
 */
internal class AttachImageAction(private val viewModel: FormViewModel, private val imageId: String, private val fieldKey: String) {

    suspend operator fun invoke() {
        // If reading gives null, nothing is stored. An existing entry under fieldKey is
        // overwritten by the new bitmap.
        val bitmap: Bitmap = withContext(Dispatchers.IO) { viewModel.readImageBitmap(imageId) } ?: return
        viewModel.attachedImages.update { it + (fieldKey to bitmap) }
    }
}
