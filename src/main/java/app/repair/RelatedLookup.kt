/*
 * Finds the order and the media belonging to a report, returning null or an empty list when no
 * report is given.
 */
package app.repair

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity

fun relatedOrderFor(report: RepairReportEntity?, orders: List<OrderEntity>): OrderEntity? {
    val report = report ?: return null
    return orders.firstOrNull { it.uuid == report.orderId }
}

/** Media linked to the report first; otherwise all media of the report's order. */
fun relatedMediaFor(
    report: RepairReportEntity?,
    media: List<MediaAttachmentEntity>,
): List<MediaAttachmentEntity> {
    val report = report ?: return emptyList()
    val linked = media.filter { it.reportId == report.uuid }
    // Order media is used only when nothing names this report; two linked items hide ten order
    // items.
    return linked.ifEmpty { media.filter { it.orderId == report.orderId } }
}
