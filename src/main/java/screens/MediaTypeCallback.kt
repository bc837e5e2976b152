package screens

import androidx.lifecycle.SavedStateHandle
import app.database.dao.MediaAttachmentDao
import app.files.ImageCompressor
import app.files.MediaAttachmentFactory
import app.ui.screens.MediaCaptureViewModel

/** The name under which the component builds the capture screen's MediaCaptureViewModel (case 14). */
class MediaTypeCallback(
    savedStateHandle: SavedStateHandle,
    mediaLibrary: MediaAttachmentFactory,
    bitmapCompressor: ImageCompressor,
    mediaAttachmentDao: MediaAttachmentDao,
) : MediaCaptureViewModel(savedStateHandle, mediaLibrary, bitmapCompressor, mediaAttachmentDao)
