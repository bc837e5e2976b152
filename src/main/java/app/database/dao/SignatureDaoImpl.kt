/*
 * Returns signatures as streams filtered either by documentId or by orderId, leaving out any row
 * whose isDeleted is not 0. Each method builds a one-placeholder query with H1.g_2.a, puts the id
 * at position 1 through M0, and passes it to SignatureQuery with its own code before H1.d_2 and
 * R6.j_2 wrap it. Both name the signatures table.
 */
package app.database.dao

import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.SignatureEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext

class SignatureDaoImpl(@JvmField val __db: H1.v_2) : SignatureDao {

    @JvmField internal val database = __db
    @JvmField internal val insertionAdapter = EntityUpsertAdapter(__db, this, 10)

    init {
        UpdateStatementAdapter(__db, this, 10)
    }

    @JvmField internal val converters = EnumConverters()
    override fun observeSignaturesByDocumentId(documentId: String): Flow<List<SignatureEntity>> {
        val sql = "SELECT * FROM signatures WHERE documentId = ? AND isDeleted = 0"
        // The 1 given to H1.g_2.a matches the single ? in the SQL, and the id goes to index 1
        // because positions start at 1.
        val query = H1.g_2.a(1, sql)
        query.M0(1, documentId)
        return R6.j_2(
            H1.d_2(
                database,
                arrayOf("signatures"),
                SignatureQuery(this, query, 0),
                null
            )
        )
    }

    override fun observeSignaturesByOrderId(orderId: String): Flow<List<SignatureEntity>> {
        val sql = "SELECT * FROM signatures WHERE orderId = ? AND isDeleted = 0"
        val query = H1.g_2.a(1, sql)
        // Same construction as observeSignaturesByDocumentId, except that orderId fills the
        // placeholder and SignatureQuery receives code 1 where the document variant passes 0.
        query.M0(1, orderId)
        return R6.j_2(
            H1.d_2(
                database,
                arrayOf("signatures"),
                SignatureQuery(this, query, 1),
                null
            )
        )
    }

    override suspend fun insertSignature(entity: SignatureEntity) = runWrite(WriteTask(this, 36, entity))

    override suspend fun bulkInsert(entries: List<SignatureEntity>) = runWrite(WriteTask(this, 41, entries))

    // Runs directly inside an open transaction, otherwise inside withContext.
    private suspend fun runWrite(task: Callable<*>) {
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }
}
