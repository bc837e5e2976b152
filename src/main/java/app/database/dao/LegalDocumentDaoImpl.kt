/*
 * Writes legal documents through SeedContinuation kinds 15 and 16, one for a single entity and one
 * for a list, each executed by call(). Both upserts share one dispatch rule. The work runs in
 * place when database.m() and database.j() are both true, and otherwise inside withContext built
 * from the caller's coroutine context.
 */
package app.database.dao

import app.converters.EnumConverters
import androidx.sqlite.db.SupportSQLiteCompat.Api16Impl
import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.model.LegalDocumentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class LegalDocumentDaoImpl(@JvmField val database: H1.v_2) : LegalDocumentDao {
    @JvmField val lock = EnumConverters()
    @JvmField val insertAdapter = EntityUpsertAdapter(database, this, 6)

    init {
        UpdateStatementAdapter(database, this, 6)
        UpdateSqlStatement(database, 11)
    }

    companion object {
    }

    override suspend fun upsert(legalDocumentEntity: LegalDocumentEntity) {
        val seedContinuation = SeedContinuation(this, 15, legalDocumentEntity)
        // If either check is false, the work moves into the context from A.d_2.f. Either way
        // call() runs exactly once, on one of the two paths.
        if (!this.database.m() || !this.database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                seedContinuation.call()
            }
        } else {
            seedContinuation.call()
        }
    }

    override suspend fun upsertAll(list: List<LegalDocumentEntity>) {
        val seedContinuation = SeedContinuation(this, 16, list)
        if (!this.database.m() || !this.database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                seedContinuation.call()
            }
        } else {
            seedContinuation.call()
        }
    }

    /** Legal documents that are not soft-deleted, by type; LegalDocumentQuery kind 0 releases the query. */
    override suspend fun getAllLegalDocuments(): List<LegalDocumentEntity> = H1.g_2.c(
        database,
        Api16Impl.createCancellationSignal(),
        LegalDocumentQuery(this, H1.g_2.a(0, "SELECT * FROM legal_documents WHERE isDeleted = 0 ORDER BY documentType ASC"), 0)
    )

    /** The document of one type, or null; kind 1 maps the first row and is released in finalize. */
    override fun observeByType(type: LegalDocumentType): Flow<LegalDocumentEntity?> {
        val acquire = H1.g_2.a(1, "SELECT * FROM legal_documents WHERE documentType = ? AND isDeleted = 0 LIMIT 1")
        val str: String? = lock.fromLegalDocumentType(type)
        if (str == null) acquire.Q4(1) else acquire.M0(1, str)
        return R6.j_2(H1.d_2(database, arrayOf("legal_documents"), LegalDocumentQuery(this, acquire, 1), null))
    }
}
