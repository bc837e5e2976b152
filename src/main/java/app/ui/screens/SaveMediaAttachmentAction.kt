/*
 * Saves a captured file as a media attachment, adds a compressed copy for photos, writes the
 * record once with its final thumbnail, then publishes it to the view model's state.
 */
package app.ui.screens

import de.norvoto.pro.core.database.model.MediaType
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class SaveMediaAttachmentAction(val viewModel: MediaCaptureViewModel, val mediaType: MediaType, val file: File) {
    private val _mediaType: MediaType = mediaType
    private val _file: File = file
    private val _viewModel: MediaCaptureViewModel = viewModel
    suspend operator fun invoke() {

        val savedAt = System.currentTimeMillis()
        // Blank order or report ids are passed as null, not as empty strings.
        var attachment = _viewModel.mediaLibrary.createAttachment(
            _viewModel.orderId.takeIf { it.isNotBlank() },
            _viewModel.reportId.takeIf { it.isNotBlank() },
                _mediaType, _file, savedAt)
                    var smallFile: File? = null
                    // Photos get a compressed "-klein" copy next to the original
                    if (_mediaType == MediaType.PHOTO) smallFile = withContext(Dispatchers.Default) {

            // The copy sits beside the original: IMG_1.jpeg becomes IMG_1-klein.jpeg, and a name
            // without a dot, such as capture, becomes capture-klein.jpg.
            val compressed = File(
                _file.parentFile,
                _file.name.substringBeforeLast('.') +
                        "-klein.${_file.name.substringAfterLast('.', "jpg")}")
            _viewModel.bitmapCompressor.compressImage(_file, compressed)
        }
                    // smallFile holds whatever compressImage returns, so thumbnailPath is set only
                    // when it returns a file.
                    smallFile?.let { attachment = attachment.copy(thumbnailPath = it.absolutePath) }
        _viewModel.mediaAttachmentDao.upsert(attachment)

        // Videos above 15 MB get their size as a warning
        val warning =
            if (
                _mediaType == MediaType.VIDEO &&
                attachment.sizeBytes > 15L * 1024L * 1024L
            ) String.format(Locale.GERMANY,
                "%.1f MB", attachment.sizeBytes / 1_048_576.0)
            else ""
        // Ends the busy state. The warning threshold is 15,728,640 bytes; a 20,971,520-byte video
        // shows 20,0 MB, since Locale.GERMANY uses a decimal comma. Photos and smaller videos
        // clear any earlier warning.
        _viewModel.mutableState.update {
            it.copy(
                isBusy= false,
                message = "Die Aufnahme wurde gespeichert.",
                warning = warning,
                lastAttachment = attachment
            )
        }
    }
}
