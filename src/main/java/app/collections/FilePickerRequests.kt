package app.collections

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** The request of the system photo picker (images only, e.g. a company logo). */
object FilePickerRequests {
    @JvmStatic
    fun create(): PickVisualMediaRequest =
        PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
}
