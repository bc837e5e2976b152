/*
 * Loads one photo attachment by the saved "mediaId" value, decodes the image and its stored stroke
 * document, and publishes them through a single state flow. The init coroutine fills uiState once.
 * addStroke appends in memory and clears isSaved. saveAnnotations writes the JSON sidecar beside
 * the photo, renders a marked copy and upserts the attachment with its annotated path and trimmed
 * caption. isBusy turns away a second save while one runs, and each checked failure clears isBusy
 * and sets a German error text.
 */
package app.ui.screens

import android.graphics.BitmapFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.MediaAttachmentDao
import app.files.AnnotationTool
import app.files.MediaAttachmentFactory
import de.norvoto.pro.core.database.model.MediaType
import de.norvoto.pro.core.media.AnnotationDocument
import de.norvoto.pro.core.media.AnnotationFiles
import de.norvoto.pro.core.media.AnnotationRenderer
import de.norvoto.pro.core.media.AnnotationStroke
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class MediaAnnotationViewModel(
    savedStateHandle: SavedStateHandle,
    private val mediaAttachmentDao: MediaAttachmentDao,
    @JvmField val mediaLibrary: MediaAttachmentFactory,
) : ViewModel() {
    /**
     * A missing or blank key yields an empty string, which is still passed to findByUuid.
     */
    private val mediaId = savedStateHandle.get<String>("mediaId")?.trim().orEmpty()

    /**
     * The starting color is the first palette entry; isBusy stays false during loading, and
     * saveAnnotations relies on a null attachment instead.
     */
    val uiState = MutableStateFlow(
        MediaAnnotationUiState(
            attachment = null,
            bitmap = null,
            imageWidth = 0,
            imageHeight = 0,
            document = AnnotationDocument(),
            tool = AnnotationTool.FREEHAND,
            colorArgb = 0xFFE53935.toInt(),
            strokeWidthPx = 12f,
            isBusy = false,
            isSaved = false,
            message = "",
            error = "",
        ),
    )
    
    @JvmField
    val uiStateFlow: MutableStateFlow<MediaAnnotationUiState> = uiState

    init {
        viewModelScope.launch {
            // first() takes only the current emission, so later database changes do not reach the
            // screen.
            val attachment = mediaAttachmentDao.findByUuid(mediaId).first()
            if (attachment == null) {
                uiState.update { it.copy(isBusy = false, error = "Das Bild wurde nicht gefunden.") }
                return@launch
            }

            if (attachment.mediaType != MediaType.PHOTO) {
                uiState.update { it.copy(attachment = attachment, isBusy = false, error = "Nur Fotos können beschriftet werden.") }
                return@launch
            }

            val file = File(attachment.localPath)
            // Decoding runs on the IO dispatcher; BitmapFactory returns null for a missing or
            // unreadable file, which the next check reports.
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.absolutePath) }
            if (bitmap == null) {
                uiState.update { it.copy(attachment = attachment, isBusy = false, error = "Das Bild konnte nicht geladen werden.") }
                return@launch
            }
            
            // The bounds come from the file header, so the document records the original pixel
            // size of the photo.
            val (width, height) = withContext(Dispatchers.IO) {
                // Nur die Bildmaße lesen, ohne die Pixel zu dekodieren.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.absolutePath, options)
                options.outWidth to options.outHeight
            }
            val storedDocument = withContext(Dispatchers.IO) {
                val annotationFile = AnnotationFiles.annotationSidecarFile(file)
                if (!annotationFile.exists()) {
                    AnnotationDocument()
                } else {
                    val text = annotationFile.readText(Charsets.UTF_8)
                    // Unparsable JSON falls back to an empty document instead of failing the load.
                    runCatching { AnnotationFiles.json.decodeFromString(AnnotationDocument.serializer(), text) }.getOrNull()
                        ?: AnnotationDocument()
                }
            }
            // The stored dimensions are replaced by the measured ones before strokes are shown.
            val document = storedDocument.copy(imageWidth = width, imageHeight = height)

            // isSaved starts true when a sidecar already exists, so a reopened annotated photo
            // shows as saved.
            uiState.update {
                it.copy(
                    attachment = attachment,
                    bitmap = bitmap,
                    imageWidth = width,
                    imageHeight = height,
                    document = document,
                    isBusy = false,
                    isSaved = AnnotationFiles.annotationSidecarFile(file).exists(),
                )
            }
        }
    }

    fun addStroke(stroke: AnnotationStroke) {
        // Strokes that fail isValid are dropped without any message.
        if (!stroke.isValid()) {
            return
        }
        
        // update applies the change atomically; appending keeps strokes in drawing order, and
        // clearing message removes an earlier success text.
        uiState.update { state ->
            state.copy(
                document = state.document.copy(strokes = state.document.strokes + stroke),
                isSaved = false,
                message = "",
            )
        }
    }

    fun saveAnnotations() {
        // Nothing is saved before loading has set an attachment.
        val attachment = uiState.value.attachment ?: return
        if (uiState.value.isBusy) { return }
        // Old message and error are cleared before the new attempt.
        uiState.update { it.copy(isBusy = true, message = "", error = "") }
        
        viewModelScope.launch {
            val sourceFile = File(attachment.localPath)
            // Covers a photo removed after loading.
            if (!sourceFile.exists()) {
                uiState.update { it.copy(isBusy = false, error = "Die Bilddatei wurde nicht gefunden.") }
                return@launch
            }

            // This snapshot is what both the sidecar and the rendered copy contain.
            val document = uiState.value.document
            val markedFile = withContext(Dispatchers.IO) {
                // Any exception while writing, decoding or rendering becomes null and ends in the
                // generic error below.
                runCatching {
                    val annotationFile = AnnotationFiles.annotationSidecarFile(sourceFile)
                    annotationFile.parentFile?.mkdirs()
                    annotationFile.writeText(
                        AnnotationFiles.json.encodeToString(AnnotationDocument.serializer(), document),
                        Charsets.UTF_8,
                    )
                    val target = MediaAttachmentFactory.markedFile(sourceFile)
                    // The photo is decoded again at full size rather than reusing the state's
                    // bitmap; error() throws, and runCatching catches it.
                    val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath)?.let {
                        it
                    } ?: error("Das Bild konnte nicht gelesen werden.")
                    
                    try {
                        AnnotationRenderer.saveAnnotatedBitmap(bitmap, document, target)
                    } finally {
                        // The finally block releases the pixel memory whether rendering succeeds
                        // or throws.
                        bitmap.recycle()
                    }
                    target
                }.getOrNull()
            }

            if (markedFile == null) {
                uiState.update { it.copy(isBusy = false, error = "Die Markierungen konnten nicht gespeichert werden.") }
                return@launch
            }
            
            val now = System.currentTimeMillis()
            // The attachment keeps its photo and points at the rendered file as its annotated copy;
            // the caption is stored trimmed.
            val updated = attachment.copy(
                annotatedPath = markedFile.absolutePath, 
                caption = document.caption.trim(), 
                updatedAt = now, 
            )
            // The record is updated only after the files were written, so annotatedPath names a
            // file that exists.
            mediaAttachmentDao.upsert(updated)
            
            // The state takes the updated record, so a later save copies from the newest values.
            uiState.update {
                it.copy(
                    attachment = updated,
                    isBusy = false,
                    isSaved = true,
                    message = "Die Markierungen wurden gespeichert.",
                )
            }
        }
    }

    companion object
}
