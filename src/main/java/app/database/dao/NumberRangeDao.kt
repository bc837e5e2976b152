/*
 * Declares number range access keyed by document number type and employee prefix, plus lookup by
 * uuid, a full read, insert, upsert and bulk update.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import kotlinx.coroutines.flow.Flow

/** Room DAO of NumberRangeEntity. */
interface NumberRangeDao {
    /**
     * findActiveRange and getNumberRange take the same arguments in the same order, and both are
     * nullable.
     */
    suspend fun findActiveRange(type: DocumentNumberType, employeePrefix: String): NumberRangeEntity?
    suspend fun upsert(entity: NumberRangeEntity)
    suspend fun updateAll(list: List<NumberRangeEntity>)
    suspend fun findByUuid(uuid: String): NumberRangeEntity?
    suspend fun getNumberRange(type: DocumentNumberType, employeePrefix: String): NumberRangeEntity?
    suspend fun getAllNumberRanges(): List<NumberRangeEntity>
    suspend fun insertNumberRange(entity: NumberRangeEntity)
}
