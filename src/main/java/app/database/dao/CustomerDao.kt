/*
 * Declares customer reads by uuid, exact name and name search, an observed list, and single and
 * bulk upserts. The two single-customer lookups are nullable.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.CustomerEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of CustomerEntity. */
interface CustomerDao {
    fun observeCustomers(): Flow<List<CustomerEntity>>
    suspend fun upsert(customer: CustomerEntity)
    suspend fun findById(uuid: String): CustomerEntity?
    suspend fun findByExactName(name: String): CustomerEntity?
    suspend fun searchByName(name: String): List<CustomerEntity>
    suspend fun upsertAll(customers: List<CustomerEntity>)
}
