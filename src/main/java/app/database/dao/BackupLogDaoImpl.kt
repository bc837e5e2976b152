/*
 * Reads and writes backup_logs rows. Reads go through BackupLogQueryCallable (0 one row, 1 a
 * list), inserts through WriteTask kind 29, with the same m() and j() dispatch as the other DAOs.
 */
package app.database.dao

import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.BackupLogEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Every method builds a fresh statement and callable per call rather than keeping them in fields.
 */
class BackupLogDaoImpl(@JvmField val __db: H1.v_2) : BackupLogDao {

    @JvmField val converters = EnumConverters()
    @JvmField val insertionAdapter = EntityUpsertAdapter(__db, this, 1)

    init {
        UpdateStatementAdapter(__db, this, 1)
    }

    companion object {
    }

    /**
     * Same SQL as observeLogs but read once per call; keep the two queries in step when changing
     * either.
     */
    override suspend fun getBackupLogsNewest(): List<BackupLogEntity> {
        val statement = H1.g_2.a(0, "SELECT * FROM backup_logs WHERE isDeleted = 0 ORDER BY createdAt DESC")
        return H1.g_2.c(__db, androidx.sqlite.db.SupportSQLiteCompat.Api16Impl.createCancellationSignal(), BackupLogQueryCallable(this, statement, 1))
    }

    override suspend fun getLatestSuccessfulBackup(): BackupLogEntity? {
        val statement = H1.g_2.a(1, "SELECT * FROM backup_logs WHERE status = ? AND isDeleted = 0 ORDER BY createdAt DESC LIMIT 1")
        // The status is compared with the enum constant's name string, so renaming
        // BackupStatus.SUCCESS stops matching rows stored under the old name.
        statement.M0(1, de.norvoto.pro.core.database.model.BackupStatus.SUCCESS.name)
        return H1.g_2.c(__db, androidx.sqlite.db.SupportSQLiteCompat.Api16Impl.createCancellationSignal(), BackupLogQueryCallable(this, statement, 0))
    }

    override fun observeLogs(): Flow<List<BackupLogEntity>> {
        val statement = H1.g_2.a(0, "SELECT * FROM backup_logs WHERE isDeleted = 0 ORDER BY createdAt DESC")
        return R6.j_2(H1.d_2(__db, arrayOf("backup_logs"), BackupLogQueryCallable(this, statement, 1), null))
    }

    /**
     * When __db.m() or __db.j() returns false, the task runs inside withContext with a context
     * built from the caller's context, H1.C_2.b and __db. Only when both return true does it run
     * directly in the current coroutine.
     */
    override suspend fun insert(log: BackupLogEntity) {
        val task = WriteTask(this, 29, log)
        if (!__db.m() || !__db.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, __db)) { task.call() }
        } else task.call()
    }
}
