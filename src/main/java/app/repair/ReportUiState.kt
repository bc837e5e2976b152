/*
 * Bundles the report list, the open draft with its order and media, all orders, customers keyed by
 * uuid, a message and the new-draft flag.
 */
package app.repair

import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity

/**
 * customerNames is a getter, so it is rebuilt on every read.
 */
data class BerichtUiState(
    val reports: List<RepairReportEntity>,
    val draft: RepairReportEntity?,
    val order: OrderEntity?,
    val media: List<MediaAttachmentEntity>,
    val orders: List<OrderEntity>,
    val customers: Map<String, CustomerEntity>,
    val message: String,
    val isNew: Boolean,
) {
    /** Customer names by customer uuid, for the report list's subtitles. */
    val customerNames: Map<String, String> get() = customers.mapValues { it.value.name }
}
