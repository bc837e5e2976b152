/*
 * Links a stored document to the open outbox draft and adds its file as an attachment. The path is
 * made absolute, and attachments are read on the IO dispatcher. The draft, order id and
 * attachments are then written back to outboxState.
 */
package app.outbox

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun OutboxViewModel.attachDocument(documentUuid: String) {
    val doc = documentDao.observeDocumentByUuid(documentUuid).first() ?: return
    val current = outboxState.value
    val draft = current.draft ?: return
    // Beleg wird wie jeder andere Anhang behandelt: der absolute Dateipfad im Eintrag.
    val file = File(doc.filePath)
    // Relative paths resolve under the documents folder of the storage base, which is created if
    // it is missing.
    val absolutePath = if (file.isAbsolute) {
        file.absolutePath
    } else {
        val base = File(fileStorage.baseDir, "documents").apply { mkdirs() }
        File(base, doc.filePath).absolutePath
    }
    val updatedDraft = draft.copy(
        documentId = documentUuid,
        attachmentPaths = (draft.attachmentPaths + absolutePath).distinct()
    )
    // A blank order id counts as none, so the order id already in state is kept.
    val orderId = doc.orderId?.takeIf { !it.isBlank() }
    val attachments = withContext(Dispatchers.IO) {
        readAttachments(updatedDraft.attachmentPaths)
    }
    // State is read again after the suspension so draft edits made meanwhile survive; distinct
    // keeps a file that is attached twice listed only once.
    val latest = outboxState.value
    val latestDraft = latest.draft ?: return
    outboxState.value = latest.copy(
        draft = latestDraft.copy(
            documentId = documentUuid,
            attachmentPaths = (latestDraft.attachmentPaths + absolutePath).distinct()
        ),
        orderId = orderId ?: latest.orderId,
        attachments = attachments
    )
}
