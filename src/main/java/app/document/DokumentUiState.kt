/*
 * Snapshot of the document screen: the document and order lists, the current selections,
 * signatures, the chosen document type, the status message and a busy flag.
 */
package app.document

import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.DocumentType

data class DokumentUiState(
    val documents: List<DocumentEntity>,
    val signatures: List<*>,
    val selected: DocumentEntity?,
    val orders: List<OrderEntity>,
    val selectedOrder: OrderEntity?,
    val documentType: DocumentType,
    val message: String,
    val isBusy: Boolean
)
