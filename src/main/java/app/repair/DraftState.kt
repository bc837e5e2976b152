/*
 * Groups the open draft, its related order and media, the status message and new flag for the
 * screen state.
 */
package app.repair

import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity

data class DraftState(
    val draft: RepairReportEntity?,
    val order: OrderEntity?,
    val media: List<MediaAttachmentEntity>,
    val message: String,
    val isNew: Boolean
)
