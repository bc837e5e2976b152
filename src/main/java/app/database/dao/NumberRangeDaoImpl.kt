/*
 * Looks up and writes document number ranges. findActiveRange picks one active, non-deleted range
 * for a document type and prefers a range specific to the employee; NumberRangeCallable kind 1
 * maps the row. Writes go through NumberRangeWriteCallable or SeedContinuation kind 19, using the
 * same m() and j() dispatch as the other DAOs.
 */
package app.database.dao

import androidx.sqlite.db.SupportSQLiteCompat.Api16Impl
import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class NumberRangeDaoImpl(@JvmField val database: H1.v_2) : NumberRangeDao {
    @JvmField val converters = EnumConverters()
    @JvmField val insertAdapter = EntityUpsertAdapter(database, this, 8)
    @JvmField val updateAdapter = UpdateStatementAdapter(database, this, 8)

    companion object {
    }

    /**
     * Both the employee's prefix and the empty prefix match. ORDER BY employeePrefix DESC puts a
     * non-empty prefix first, so for prefix "AB" a row with "AB" beats the shared '' row. The ''
     * row is returned only when no "AB" row exists, and LIMIT 1 keeps just the winner.
     */
    override suspend fun findActiveRange(type: DocumentNumberType, employeePrefix: String): NumberRangeEntity? {
        val acquire: H1.z_2 = H1.g_2.a(
            2, "\n        SELECT * FROM number_ranges\n        WHERE documentType = ?\n" +
                    "          AND isDeleted = 0\n          AND isActive = 1\n          " +
                    "AND (employeePrefix = ? OR employeePrefix = '')\n        " +
                    "ORDER BY employeePrefix DESC\n        LIMIT 1\n        "
        )

        val str: String? = type.name
        if (str == null) acquire.Q4(1) else acquire.M0(1, str)

        // The prefix is bound at position 2, after the document type name at position 1.
        acquire.M0(2, employeePrefix)

        return H1.g_2.c(
            database, Api16Impl.createCancellationSignal(),
            NumberRangeCallable(this, acquire, 1)
        )
    }

    /**
     * A single entity goes to NumberRangeWriteCallable kind 1. It runs directly or within
     * withContext, depending on m() and j().
     */
    override suspend fun upsert(entity: NumberRangeEntity) {
        val numberRangeWriteCallable = NumberRangeWriteCallable(this, entity, 1)

        if (!this.database.m() || !this.database.j())
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) { numberRangeWriteCallable.call() }
        else numberRangeWriteCallable.call()
    }

    /**
     * The list is handed to SeedContinuation kind 19 and dispatched the same way as upsert.
     */
    override suspend fun updateAll(list: List<NumberRangeEntity>) {
        val seedContinuation = SeedContinuation(this, 19, list)
        if (!this.database.m() || !this.database.j())
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) { seedContinuation.call() }
        else seedContinuation.call()
    }

    /** The range with this uuid, deleted or not; NumberRangeCallable kind 0 maps the first row. */
    override suspend fun findByUuid(uuid: String): NumberRangeEntity? {
        val acquire: H1.z_2 = H1.g_2.a(1, "SELECT * FROM number_ranges WHERE uuid = ? LIMIT 1")
        acquire.M0(1, uuid)
        return H1.g_2.c(database, Api16Impl.createCancellationSignal(), NumberRangeCallable(this, acquire, 0))
    }

    /**
     * The range of exactly this type and prefix (no fallback to the shared '' range, unlike
     * findActiveRange), active or not, as long as it is not soft-deleted.
     */
    override suspend fun getNumberRange(type: DocumentNumberType, employeePrefix: String): NumberRangeEntity? {
        val acquire: H1.z_2 = H1.g_2.a(2, "SELECT * FROM number_ranges WHERE documentType = ? AND employeePrefix = ? AND isDeleted = 0 LIMIT 1")
        val str: String? = converters.fromDocumentNumberType(type)
        if (str == null) acquire.Q4(1) else acquire.M0(1, str)
        acquire.M0(2, employeePrefix)
        return H1.g_2.c(database, Api16Impl.createCancellationSignal(), NumberRangeCallable(this, acquire, 0))
    }

    /** NumberRangeCallable kind 2 maps every row and releases the query after the call. */
    override suspend fun getAllNumberRanges(): List<NumberRangeEntity> = H1.g_2.c(
        database,
        Api16Impl.createCancellationSignal(),
        NumberRangeCallable(this, H1.g_2.a(0, "SELECT * FROM number_ranges WHERE isDeleted = 0 ORDER BY documentType ASC, employeePrefix ASC"), 2)
    )

    /** Same insert-or-replace as upsert, NumberRangeWriteCallable kind 1. */
    override suspend fun insertNumberRange(entity: NumberRangeEntity) {
        val numberRangeWriteCallable = NumberRangeWriteCallable(this, entity, 1)
        if (!this.database.m() || !this.database.j())
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) { numberRangeWriteCallable.call() }
        else numberRangeWriteCallable.call()
    }
}
