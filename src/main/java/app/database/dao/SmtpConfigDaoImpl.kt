/*
 * Reads and writes the single SMTP configuration row. getSmtpConfig loads it once and
 * observeSmtpConfig returns it as a stream. Both use SmtpConfigLoader with the same SQL, which
 * returns at most one row whose isDeleted is 0, and they differ only in the code, 0 or 1.
 * insertSmtpConfig hands the entity to SmtpConfigWriter and runs it directly or inside
 * withContext, depending on database.m() and database.j().
 */
package app.database.dao

import kotlinx.coroutines.flow.Flow
import androidx.sqlite.db.SupportSQLiteCompat.Api16Impl
import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class SmtpConfigDaoImpl(@JvmField val __db: H1.v_2) : SmtpConfigDao {

    @JvmField internal val database = __db
    @JvmField internal val insertionAdapter = EntityUpsertAdapter(__db, this, 11)
    @JvmField internal val updateAdapter = UpdateStatementAdapter(__db, this, 11)
    @JvmField internal val converters = EnumConverters()
    override suspend fun getSmtpConfig(): SmtpConfigEntity? = H1.g_2.c(
        database,
        Api16Impl.createCancellationSignal(),
        SmtpConfigLoader(this, H1.g_2.a(0, "SELECT * FROM smtp_configs WHERE isDeleted = 0 LIMIT 1"), 0)
    )

    override fun observeSmtpConfig(): Flow<SmtpConfigEntity?> = R6.j_2(H1.d_2(
        database,
        arrayOf("smtp_configs"),
        SmtpConfigLoader(this, H1.g_2.a(0, "SELECT * FROM smtp_configs WHERE isDeleted = 0 LIMIT 1"), 1),
        null
    ))

    override suspend fun insertSmtpConfig(entity: SmtpConfigEntity) {
        // SmtpConfigWriter takes the entity before the code 1, the reverse of the WriteTask
        // argument order used by the other DAOs.
        val task = SmtpConfigWriter(this, entity, 1)
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }

    override suspend fun updateSmtpConfig(entity: SmtpConfigEntity) {
        // Code 0 writes through the update adapter (UPDATE OR ABORT by uuid).
        val task = SmtpConfigWriter(this, entity, 0)
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }
}
