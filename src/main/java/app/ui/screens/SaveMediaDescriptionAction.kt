/*
 * Stores an edited caption for an attachment and makes the updated record the screen's
 * lastAttachment.
 */
package app.ui.screens

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import kotlinx.coroutines.flow.update

internal class SaveMediaDescriptionAction(val entity: MediaAttachmentEntity, val description: String, val viewModel: MediaCaptureViewModel) {
    private val _viewModel: MediaCaptureViewModel = viewModel
    private val _entity: MediaAttachmentEntity = entity
    private val _description: String = description
    suspend operator fun invoke() {

        // Surrounding whitespace is trimmed, so an input of only spaces saves an empty caption;
        // updatedAt is restamped on every save.
        val updated = _entity.copy(
            caption = _description.trim(),
            updatedAt = System.currentTimeMillis())
        _viewModel.mediaAttachmentDao.upsert(updated)
        _viewModel.mutableState.update{ it.copy(lastAttachment = updated) }
    }
}
