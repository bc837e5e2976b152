/*
 * Provides access to time entries. Three Flows watch the time_entries table through
 * TimeEntryQueryLoader kinds 0, 3 and 4, and upserts go through EntityWriter kinds 0 and 1.
 * Deleted rows are excluded from every query. DbUpdateCallable's list kind receives this DAO as
 * its value and runs its billing update on this DAO's database.
 */
package app.database.dao

import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class TimeEntryDaoImpl(@JvmField val database: H1.v_2) : TimeEntryDao {

    @JvmField val lock = EnumConverters()
    @JvmField val insertAdapter = EntityUpsertAdapter(database, this, 15)

    init {
        UpdateStatementAdapter(database, this, 15)
    }

    @JvmField val purgeStatement = UpdateSqlStatement(database, 29)
    @JvmField val transactionHelper = WriteStatement(database, 0)

    companion object {
    }

    /**
     * Emits all non-deleted entries, with the latest startedAt first, and emits again whenever the
     * time_entries table is reported changed.
     */
    override fun observeAll(): Flow<List<TimeEntryEntity>> {
        val statement = H1.g_2.a(0, "SELECT * FROM time_entries WHERE isDeleted = 0 ORDER BY startedAt DESC")

        return R6.j_2(
            H1.d_2(
                this.database,
                arrayOf("time_entries"),
                TimeEntryQueryLoader(this, statement, 0),
                null
            )
        )
    }

    /**
     * An entry counts as running while endedAt is NULL. LIMIT 1 makes the Flow emit a single
     * entity or null.
     */
    override fun observeRunning(): Flow<TimeEntryEntity?> {
        val statement = H1.g_2.a(
            0, "SELECT * FROM time_entries " +
                "WHERE endedAt IS NULL AND isDeleted = 0 " +
                "LIMIT 1"
        )

        return R6.j_2(
            H1.d_2(
                this.database,
                arrayOf("time_entries"),
                TimeEntryQueryLoader(this, statement, 3),
                null
            )
        )
    }

    /**
     * Unbilled means finished, with endedAt set, and isBilled still 0, ordered oldest first, which
     * is the reverse of observeAll. DbUpdateCallable's list kind sets isBilled to 1, which removes
     * those entries from this Flow.
     */
    override fun observeUnbilled(): Flow<List<TimeEntryEntity>> {
        val statement = H1.g_2.a(
            0, "SELECT * FROM time_entries " +
                "WHERE isBilled = 0 AND isDeleted = 0 AND endedAt IS NOT NULL " +
                "ORDER BY startedAt ASC"
        )

        return R6.j_2(
            H1.d_2(
                this.database,
                arrayOf("time_entries"),
                TimeEntryQueryLoader(this, statement, 4),
                null
            )
        )
    }

    /**
     * EntityWriter kind 0 takes one entity and kind 1 takes a list. Both run once, directly when
     * m() and j() are true and otherwise within withContext.
     */
    override suspend fun upsert(entity: TimeEntryEntity) {
        val entityWriter = EntityWriter(this, 0, entity)

        if (!this.database.m() || !this.database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, this.database)) { entityWriter.call() }
        } else entityWriter.call()
    }

    override suspend fun upsertAll(entities: List<TimeEntryEntity>) {
        val entityWriter = EntityWriter(this, 1, entities)

        if (!this.database.m() || !this.database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, this.database)) { entityWriter.call() }
        } else entityWriter.call()
    }

    override fun observeTimeEntries(): Flow<List<TimeEntryEntity>> = observeAll()

    /** Ends the entry at [endedAt] with its final duration; [rounded] marks a rounded duration. */
    override suspend fun forceStop(uuid: String, endedAt: Long, durationSeconds: Long, rounded: Boolean) {
        val task = TimeEntryFlagUpdate(this, endedAt, durationSeconds, rounded, uuid)
        if (!this.database.m() || !this.database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, this.database)) { task.call() }
        } else task.call()
    }

    override suspend fun softDelete(uuid: String, deletedAt: Long) {
        val task = BindAndExecuteCallable(this, deletedAt, uuid, 7)
        if (!this.database.m() || !this.database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, this.database)) { task.call() }
        } else task.call()
    }
}
