/*
 * Replaces an attachment's caption with the trimmed description and refreshes its updatedAt.
 */
package app.repair

import kotlinx.coroutines.flow.first

class UpdateMediaDescriptionAction(
    private val repository: RepairReportDraftViewModel,
    private val attachmentId: String,
    private val description: String
) {
    suspend fun execute() {
        // Reads only the first emission of the lookup; an unknown id ends silently without
        // writing.
        val attachment = repository.mediaAttachmentDao.findByUuid(attachmentId).first() ?: return
        repository.mediaAttachmentDao.upsert(
            attachment.copy(
                caption = description.trim(),
                updatedAt = System.currentTimeMillis()
            )
        )
    }
}
