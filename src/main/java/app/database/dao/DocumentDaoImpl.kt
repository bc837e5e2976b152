/*
 * Manages documents. Three streams read them: all non-deleted newest first, one by uuid, and those
 * of one order newest first. Three suspending writes insert a document, mark one deleted or record
 * a sync time. Every write wraps its work in a task object and takes the same branch: it is called
 * directly when database.m() and database.j() are both true, otherwise inside withContext. Reads
 * pass DocumentQuery a code of 0, 1 or 2, one per SQL string, and all of them name the documents
 * table.
 */
package app.database.dao

import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.DocumentEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class DocumentDaoImpl(@JvmField val __db: H1.v_2) : DocumentDao {

    @JvmField internal val database = __db
    @JvmField internal val insertionAdapter = EntityUpsertAdapter(__db, this, 4)

    init {
        UpdateStatementAdapter(__db, this, 4)
    }

    @JvmField internal val markDeletedAdapter = UpdateSqlStatement(__db, 4)
    @JvmField internal val markSyncedAdapter = UpdateSqlStatement(__db, 5)
    @JvmField internal val clearAdapter = UpdateSqlStatement(__db, 6)
    @JvmField internal val converters = EnumConverters()
    override suspend fun markDocumentDeleted(uuid: String, updatedAt: Long) {
        // updatedAt and uuid go into MarkEntityDeleted with type 0. markDocumentSynced reuses the
        // same class with type 1, passing its syncedAt in the same slot.
        val task = MarkEntityDeleted(this, updatedAt, uuid, 0)
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }

    override fun observeDocuments(): Flow<List<DocumentEntity>> = R6.j_2(H1.d_2(
        database,
        arrayOf("documents"),
        DocumentQuery(this, H1.g_2.a(0, "SELECT * FROM documents WHERE isDeleted = 0 ORDER BY createdAt DESC"), 0),
        null
    ))

    override fun observeDocumentByUuid(uuid: String): Flow<DocumentEntity?> {
        // Unlike the other document queries this one has no isDeleted condition, so a row with
        // isDeleted set is still emitted. LIMIT 1 caps the result at one row, which matches the
        // nullable DocumentEntity? element.
        val sql = "SELECT * FROM documents WHERE uuid = ? LIMIT 1"
        val query = H1.g_2.a(1, sql)
        query.M0(1, uuid)
        return R6.j_2(
            H1.d_2(
                database,
                arrayOf("documents"),
                DocumentQuery(this, query, 1),
                null
            )
        )
    }

    override fun observeDocumentsByOrderId(orderId: String): Flow<List<DocumentEntity>> {
        // orderId fills the one placeholder. Results come newest createdAt first, so of two rows
        // with createdAt 200 and 100, the one with 200 is emitted first.
        val sql = "SELECT * FROM documents WHERE orderId = ? AND isDeleted = 0 ORDER BY createdAt DESC"
        val query = H1.g_2.a(1, sql)
        query.M0(1, orderId)
        return R6.j_2(
            H1.d_2(
                database,
                arrayOf("documents"),
                DocumentQuery(this, query, 2),
                null
            )
        )
    }

    override suspend fun markDocumentSynced(
        uuid: String,
        syncedAt: Long
    ) {
        val task = MarkEntityDeleted(this, syncedAt, uuid, 1)
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }

    override suspend fun insertDocument(document: DocumentEntity) {
        // WriteTask receives code 9 here, where repair reports use 23 and device settings use 8.
        val task = WriteTask(this, 9, document)
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }

    override suspend fun markDocumentSigned(signatureName: String, signedAt: Long, latitude: Double?, longitude: Double?, updatedAt: Long, uuid: String) =
        runWrite(SignatureLocationUpdate(this, signatureName, signedAt, latitude, longitude, updatedAt, uuid))

    override suspend fun lockDocument(uuid: String, updatedAt: Long) = markDocumentSynced(uuid, updatedAt)

    private suspend fun runWrite(task: java.util.concurrent.Callable<*>) {
        if (!database.m() || !database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) { task.call() }
        } else task.call()
    }
}
