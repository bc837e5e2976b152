/*
 * Loads an attachment's thumbnail on the IO dispatcher and stores it in attachmentsState keyed by
 * attachment uuid; a null bitmap changes nothing.
 */
package app.repair

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheThumbnailAction(
    private val viewModel: RepairReportDraftViewModel,
    private val attachment: MediaAttachmentEntity
) {
    suspend fun execute() {
        val bitmap = withContext(Dispatchers.IO) {
            viewModel.loadThumbnail(attachment)
        } ?: return

        // The map is copied and assigned back whole; a re-cached uuid keeps its original place in
        // eviction order.
        val current = viewModel.attachmentsState.value.toMutableMap()
        current[attachment.uuid] = bitmap
        // Keep at most 12 thumbnails, dropping the oldest entries first
        while (current.size > 12) {
            current.remove(current.keys.firstOrNull() ?: break)
        }
        viewModel.attachmentsState.value = current
    }
}
