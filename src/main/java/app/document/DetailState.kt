/*
 * Bundles what a detail view shows: the selected document and its signatures, the selected order,
 * the document type, the message and the busy flag.
 */
package app.document

import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.DocumentType

data class DetailState(
    val selected: DocumentEntity?,
    val signatures: List<*>,
    val selectedOrder: OrderEntity?,
    val documentType: DocumentType,
    val message: String,
    val isBusy: Boolean
)
