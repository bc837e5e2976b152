/*
 * Attaches a gallery image to the open repair report: saves the draft, copies the image and builds
 * its preview off the main thread, then upserts the attachment record. Every outcome, including
 * both early exits, is reported through draftMessageState.
 */
package app.repair

import android.net.Uri
import de.norvoto.pro.core.database.model.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachGalleryPhotoAction(
    private val viewModel: RepairReportDraftViewModel,
    private val uri: Uri
) {
    suspend fun execute() {
        // Saving first yields the persisted report whose orderId and uuid the attachment is linked
        // to; a null result stops before any file is copied.
        val report = viewModel.saveDraft()

        if (report == null) {
            viewModel.draftMessageState.value =
                "Bitte wähle zuerst einen Reparaturbericht aus."
            return
        }

        val copied = withContext(Dispatchers.IO) {
            viewModel.copyGalleryImage(uri)
        }

        if (copied == null) {
            viewModel.draftMessageState.value =
                "Das Bild konnte nicht aus der Galerie übernommen werden."
            return
        }

        val now = System.currentTimeMillis()
        val attachment = viewModel.mediaLibrary.createAttachment(
            orderId = report.orderId,
            documentId = report.uuid,
            mediaType = MediaType.PHOTO,
            file = copied.file,
            createdAt = now
        ).copy(mimeType = copied.mimeType)
        val preview = withContext(Dispatchers.IO) {
            viewModel.createPreview(copied)
        }
        // A failed preview still stores the attachment, just without a thumbnail path.
        val attachmentWithPreview = if (preview != null) {
            attachment.copy(thumbnailPath = preview.absolutePath)
        } else {
            attachment
        }

        viewModel.mediaAttachmentDao.upsert(attachmentWithPreview)

        viewModel.draftMessageState.value =
            "Das Bild wurde in den Bericht übernommen."
    }
}
