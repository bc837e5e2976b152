/*
 * Declares order and position access: nullable reads by uuid, observed lists, inserts, bulk
 * delete, position upserts, order numbers, status and signing-time updates, and observed open
 * count and revenue.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus
import kotlinx.coroutines.flow.Flow

/** Room DAO of OrderEntity. */
interface OrderDao {
    suspend fun findByUuid(uuid: String): OrderEntity?
    fun observeActiveOrders(): Flow<List<OrderEntity>>
    suspend fun insert(entity: OrderEntity)
    suspend fun insertAll(orders: List<OrderEntity>)
    suspend fun deleteAll(orders: List<OrderEntity>)
    suspend fun upsertPositions(positions: List<OrderPositionEntity>)
    /**
     * Takes whole order entities and returns their positions as a single list.
     */
    suspend fun loadPositions(orders: List<OrderEntity>): List<OrderPositionEntity>
    suspend fun getOrder(uuid: String): OrderEntity?
    suspend fun listOrderNumbers(): List<String>
    fun observeOrders(): Flow<List<OrderEntity>>
    fun observeOpenCount(): Flow<Int>
    fun observeRevenue(): Flow<Double>
    suspend fun updateStatus(uuid: String, status: OrderStatus, updatedAt: Long)
    /**
     * The uuid comes first, then signedAt before updatedAt, both as Long timestamps.
     */
    suspend fun updateRecord(uuid: String, signedAt: Long, updatedAt: Long)
}
