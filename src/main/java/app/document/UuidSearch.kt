/*
 * Finds an item by uuid, with kind choosing the mode: 0 finds an order, 1 a document, and any
 * other value builds a time transfer plan.
 */
package app.document

import app.timetracking.TimeTransferPlan
import app.timetracking.TimeTransferPlanner
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity

class UuidSearch(
    private val kind: Int,
    private val items: List<*>,
    private val uuid: String?
) {
    fun search(): Any? {
        return when (kind) {
            // Items must be OrderEntity here (DocumentEntity for kind 1); a null uuid returns
            // null.
            0 -> uuid?.let { id -> items.firstOrNull { (it as OrderEntity).uuid == id } }
            1 -> uuid?.let { id -> items.firstOrNull { (it as DocumentEntity).uuid == id } }
            else -> {
                val id = uuid
                // A blank uuid gives an empty plan; items that are not time entries are filtered
                // out.
                if (id.isNullOrBlank()) TimeTransferPlan() else TimeTransferPlanner.planTransfer(id, items.filterIsInstance<TimeEntryEntity>())
            }
        }
    }
}
