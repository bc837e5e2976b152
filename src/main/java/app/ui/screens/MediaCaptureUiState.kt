/*
 * State of the media capture screen; the save actions change it by copying inside
 * mutableState.update.
 */
package app.ui.screens

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.model.MediaType

data class MediaCaptureUiState(
    val mediaType: MediaType,
    val isBusy: Boolean,
    val message: String,
    val warning: String,
    val lastAttachment: MediaAttachmentEntity?,
)
