/*
 * Looks up delivery_notes rows belonging to one order for the DeliveryNoteDao contract. The lookup
 * is a single one-shot query through the shared RoomDatabase.
 */
package app.database.dao

import androidx.sqlite.db.SupportSQLiteCompat
import app.converters.EnumConverters
import app.database.RoomDatabase
import app.database.RoomQuery
import app.database.RoomQueryFactory
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class DeliveryNoteDaoImpl(
    @JvmField internal val database: RoomDatabase
) : DeliveryNoteDao {
    @JvmField internal val converters: EnumConverters = EnumConverters()

    @JvmField internal val deliveryNoteAdapter: EntityUpsertAdapter = EntityUpsertAdapter(database, this, 2)

    @JvmField internal val deliveryNoteInsertAdapter: UpdateStatementAdapter = UpdateStatementAdapter(database, this, 2)

    @JvmField internal val updateStatement16: UpdateSqlStatement = UpdateSqlStatement(database, 3)

    public override suspend fun findByOrderId(orderId: String): List<DeliveryNoteEntity> {
        // The acquire count of 1 matches the single ? placeholder. Deleted notes are skipped, and
        // the remaining notes come back newest first by createdAt.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            1,
            "SELECT * FROM delivery_notes WHERE orderId = ? AND isDeleted = 0 ORDER BY createdAt DESC",
        )
        var _argIndex: Int = 1
        _statement.bindString(index = _argIndex, value = orderId)
        // The bound statement is handed to a WriteTask with selector 6, and
        // RoomQueryFactory.execute runs it together with a fresh cancellation signal.
        return RoomQueryFactory.execute(
            database,
            SupportSQLiteCompat.Api16Impl.createCancellationSignal(),
            WriteTask(this@DeliveryNoteDaoImpl, 6, _statement),
        )
    }

    public override suspend fun getByOrder(orderId: String): List<DeliveryNoteEntity> = findByOrderId(orderId)

    public override suspend fun insert(deliveryNote: DeliveryNoteEntity) = runWrite(WriteTask(this@DeliveryNoteDaoImpl, 32, deliveryNote))

    public override suspend fun softDelete(updatedAt: Long, uuid: String) = runWrite(BindAndExecuteCallable(this@DeliveryNoteDaoImpl, updatedAt, uuid, 1))

    private suspend fun runWrite(task: java.util.concurrent.Callable<*>) {
        if (database.isOpen && database.inTransaction()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, app.database.AppDispatchers.io, database), app.database.FetchTask(task, null))
        }
    }

    public companion object
}
