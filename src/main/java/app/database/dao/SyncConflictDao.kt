package app.database.dao

import app.converters.EnumConverters
import database.BaseDatabase
import database.RoomFlowQuery
import database.RoomQueryFactory
import flow.FlowWrapper
import java.util.concurrent.Callable

internal class SyncConflictDao(__db: BaseDatabase) : SyncConflictDaoHolder {
    public override fun observeUnresolvedCount(): FlowWrapper<Int?> {
        // Unresolved means resolvedAt IS NULL. The resolution column is not checked, so a row with
        // a resolution but no resolvedAt still counts. Soft-deleted rows are excluded.
        val sql = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM sync_conflicts WHERE isDeleted = 0 AND resolvedAt IS NULL")
        // classId 1 falls into SyncConflictCallable's count branch.
        val callable = SyncConflictCallable(this, sql, 1) as Callable<Int?>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("sync_conflicts"), callable, null))
    }

    public companion object

    @JvmField
    val converters: EnumConverters = EnumConverters()

    @JvmField
    internal val __db: BaseDatabase = __db

    init {
        SyncListWriter(__db, this, 13)
        SyncConflictUpdate(__db, false, 6)
        UpdateStatementAdapter(__db, this, 13)
    }

    @JvmField
    val __deleteAdapterOfSyncConflictEntity: UpdateSqlStatement =
        UpdateSqlStatement(__db, 27)
}
