package app.outbox

import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import kotlinx.coroutines.flow.first

/** Ermittelt, zu welchem Auftrag ein Entwurf ueber einen Beleg gehoert. */
internal suspend fun OutboxViewModel.loadDraftOrderId(outboxEntry: OutboxEntryEntity) {
    val orderId = outboxEntry.documentId?.let { docUuid ->
        documentDao.observeDocumentByUuid(docUuid).first()?.orderId
    }
    // No linked document, no document found, or no order on it all give an empty order id.
    outboxState.value = outboxState.value.copy(orderId = orderId.orEmpty())
}
