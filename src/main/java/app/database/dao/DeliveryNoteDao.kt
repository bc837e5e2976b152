/*
 * Declares delivery note reads per order id, an insert, and a soft delete whose update timestamp
 * precedes the uuid.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of DeliveryNoteEntity. */
interface DeliveryNoteDao {
    suspend fun findByOrderId(orderId: String): List<DeliveryNoteEntity>
    suspend fun getByOrder(orderId: String): List<DeliveryNoteEntity>
    suspend fun insert(deliveryNote: DeliveryNoteEntity)
    suspend fun softDelete(updatedAt: Long, uuid: String)
}
