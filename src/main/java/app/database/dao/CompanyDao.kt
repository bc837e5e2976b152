/*
 * Declares access to the single company record: nullable one-shot reads, a nullable observed
 * value, and an insert.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.CompanyEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of CompanyEntity. */
interface CompanyDao {
    suspend fun findCompany(): CompanyEntity?
    fun observeCompany(): Flow<CompanyEntity?>
    suspend fun insert(company: CompanyEntity)
    suspend fun getCompany(): CompanyEntity?
    suspend fun getCompanySettings(): CompanyEntity?
}
