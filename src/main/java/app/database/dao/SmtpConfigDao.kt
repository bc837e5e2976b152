/*
 * Reads the one mail server setting once or as a stream, both nullable, and writes it through
 * separate insert and update calls.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of SmtpConfigEntity. */
interface SmtpConfigDao {
    suspend fun getSmtpConfig(): SmtpConfigEntity?
    fun observeSmtpConfig(): Flow<SmtpConfigEntity?>
    suspend fun insertSmtpConfig(entity: SmtpConfigEntity)
    suspend fun updateSmtpConfig(entity: SmtpConfigEntity)
}
