/*
 * Declares invoice reads per order id, an insert, and a soft delete whose update timestamp
 * precedes the uuid.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.InvoiceEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of InvoiceEntity. */
interface InvoiceDao {
    suspend fun findByOrderId(orderId: String): List<InvoiceEntity>
    suspend fun getByOrder(orderId: String): List<InvoiceEntity>
    suspend fun insert(invoice: InvoiceEntity)
    suspend fun softDelete(updatedAt: Long, uuid: String)
}
