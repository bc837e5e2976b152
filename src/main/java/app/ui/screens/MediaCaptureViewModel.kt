/*
 * Holds the capture screen's state in a StateFlow that starts with PHOTO selected and not busy.
 * Every capture entry point ends in onMediaCaptured, which checks the file, marks the state busy
 * and launches SaveMediaAttachmentAction with this view model. Caption edits update lastAttachment
 * at once and then launch SaveMediaDescriptionAction to persist them. buildMediaFile creates the
 * target file in the media directory, named from the report or order id, the media type and the
 * local time. The ids come from SavedStateHandle once, at construction.
 */
package app.ui.screens

import app.database.dao.MediaAttachmentDao
import app.files.ImageCompressor
import app.files.MediaAttachmentFactory
import app.storage.FileStorage
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.model.MediaType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

open class MediaCaptureViewModel(
    savedStateHandle: SavedStateHandle,
    val mediaLibrary: MediaAttachmentFactory,
    val bitmapCompressor: ImageCompressor,
    val mediaAttachmentDao: MediaAttachmentDao
) : ViewModel() {

    /**
     * A missing key becomes an empty string and whitespace is trimmed, so buildMediaFile's blank
     * checks treat a whitespace-only id as absent.
     */
    val orderId = savedStateHandle.get<String>("orderId").orEmpty().trim()
    val reportId = savedStateHandle.get<String>("reportId").orEmpty().trim()
    val mutableState = MutableStateFlow(MediaCaptureUiState(MediaType.PHOTO, false, "", "", null))
    val state: StateFlow<MediaCaptureUiState> = mutableState.asStateFlow()

    fun setMediaType(mediaType: MediaType) = mutableState.update { current ->
        current.copy(mediaType = mediaType)
    }

    fun onMediaCaptured(file: File, type: MediaType) {
        // If the file is missing, only the message is set. The state does not turn busy and no
        // save starts.
        // createMediaFile leaves an empty file, so an empty one counts as missing too.
        if (!file.exists() || file.length() == 0L) {
            mutableState.update { current -> current.copy(message = "Die Aufnahme konnte nicht gespeichert werden.") }
            return
        }
        // Busy is set before the save coroutine starts, so observers see it right away.
        mutableState.update { current -> current.copy(isBusy = true) }
        viewModelScope.launch {
            // The action gets the view model itself, so it can reach the DAO, the factory and
            // mutableState through their public fields.
            SaveMediaAttachmentAction(this@MediaCaptureViewModel, type, file)()
        }
    }

    fun selectMediaType(mediaType: MediaType) = setMediaType(mediaType)

    fun onPhotoCaptured(file: File) = onMediaCaptured(file, MediaType.PHOTO)

    fun onVideoCaptured(file: File) = onMediaCaptured(file, MediaType.VIDEO)

    fun addCapturedMedia(file: File, type: MediaType) = onMediaCaptured(file, type)

    fun createMediaFile(mediaType: MediaType): File = buildMediaFile(mediaType)

    /** Stores the caption of a saved attachment. */
    fun updateCaption(attachment: MediaAttachmentEntity, caption: String) {
        // The state shows the new caption before the save finishes; the save receives the
        // attachment as it was passed in.
        mutableState.update { it.copy(lastAttachment = attachment.copy(caption = caption)) }
        viewModelScope.launch { SaveMediaDescriptionAction(attachment, caption, this@MediaCaptureViewModel)() }
    }

    fun buildMediaFile(mediaType: MediaType): File {
        // A report id takes priority over an order id: reportId "R1" with orderId "42" gives
        // "Bericht", and orderId "42" alone gives "Auftrag 42".
        val target = when {
            reportId.isNotBlank() -> "Bericht"
            orderId.isNotBlank() -> "Auftrag $orderId"
            else -> "Aufnahme"
        }
        // The label and the extension test different values: any type other than VIDEO is labelled
        // "Foto", and any type other than PHOTO gets "mp4".
        val label = if (mediaType == MediaType.VIDEO) "Video" else "Foto"
        val prefix = "$target $label"
        val extension = if (mediaType == MediaType.PHOTO) "jpg" else "mp4"

        val directory = mediaLibrary.storage.mediaDirectory()
        // Uses the device time zone with second precision, so two captures in the same second get
        // the same timestamp text.
        val timestamp = Instant.ofEpochMilli(System.currentTimeMillis())
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss", Locale.GERMANY))
        // Only letters, digits, '.', '_' and '-' are kept in the file name
        val safePrefix = prefix.replace(Regex("[^A-Za-z0-9._-]"), "_").take(40)
        // For example, "Auftrag A/7 Foto" becomes "Auftrag_A_7_Foto", followed by "-", the
        // timestamp and ".jpg".
        val fileName = (if (safePrefix.isBlank()) "Medien" else safePrefix) + "-" + timestamp + "." + extension
        // substringBeforeLast removes only the appended extension, because it is the last dot even
        // when the order id contains dots. The base name and the extension go to createFile
        // separately.
        return FileStorage.createFile(directory, fileName.substringBeforeLast('.'), extension)
    }

    companion object
}
