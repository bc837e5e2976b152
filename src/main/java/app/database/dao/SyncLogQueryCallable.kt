/*
 * Executes a prepared sync log query against the DAO's database and shapes the cursor into either
 * a number or a list of entities. The cursor is closed in a finally block in both kinds, including
 * when row mapping throws partway through. Enum columns are matched by exact name against the
 * enum's entries, and a missing or unmatched name aborts the whole call rather than skipping the
 * row. call never touches the statement itself; finalize is where a() is called on it.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.SyncLogEntity
import de.norvoto.pro.core.database.model.SyncDirection
import de.norvoto.pro.core.database.model.SyncStatus
import java.util.concurrent.Callable

/** Runs a sync log query: kind 0 reads a single count, any other kind maps all rows to [SyncLogEntity]. */
class SyncLogQueryCallable(val dao: SyncLogDaoImpl, val statement: H1.z_2, val kind: Int) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0 -> {
                val query = F2.s5_2.b(this.dao.database, this.statement)
                try {
                    // No rows yields 0 rather than an error. Otherwise the first column of the
                    // first row is read as an Int, so a stored value of 12 returns 12.
                    return if (query.moveToFirst()) query.getInt(0) else 0
                } finally {
                    query.close()
                }
            }

            else -> {
                val query = F2.s5_2.b(this.dao.database, this.statement)
                try {
                    // Column indices are looked up by name once before the loop, so the per-row
                    // reads below do not depend on the order of the SELECT's columns.
                    val columnIndex = F2.r5_2.a(query, "uuid")
                    val columnIndex2 = F2.r5_2.a(query, "direction")
                    val columnIndex3 = F2.r5_2.a(query, "status")
                    val columnIndex4 = F2.r5_2.a(query, "entityName")
                    val columnIndex5 = F2.r5_2.a(query, "recordCount")
                    val columnIndex6 = F2.r5_2.a(query, "conflictCount")
                    val columnIndex7 = F2.r5_2.a(query, "message")
                    val columnIndex8 = F2.r5_2.a(query, "durationMs")
                    val columnIndex9 = F2.r5_2.a(query, "startedAt")
                    val columnIndex10 = F2.r5_2.a(query, "finishedAt")
                    val columnIndex11 = F2.r5_2.a(query, "updatedAt")
                    val columnIndex12 = F2.r5_2.a(query, "originDeviceId")
                    val columnIndex13 = F2.r5_2.a(query, "isDeleted")
                    // The list is sized from the cursor's row count, so adding every row never
                    // makes it regrow.
                    val arrayList = ArrayList<SyncLogEntity>(query.getCount())
                    while (query.moveToNext()) {
                        val uuid = query.getString(columnIndex)
                        val directionName = if (query.isNull(columnIndex2)) null else query.getString(columnIndex2)
                        // A null column and a name that matches no SyncDirection entry both become
                        // null here and end in the same exception.
                        val direction = if (directionName != null) SyncDirection.entries.firstOrNull { it.name == directionName } else null
                        if (direction == null) {
                            throw IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.SyncDirection', but it was NULL.")
                        }
                        val statusName = if (query.isNull(columnIndex3)) null else query.getString(columnIndex3)
                        val status = if (statusName != null) SyncStatus.entries.firstOrNull { it.name == statusName } else null
                        if (status == null) {
                            throw IllegalStateException("Expected NON-NULL 'de.norvoto.pro.core.database.model.SyncStatus', but it was NULL.")
                        }
                        arrayList.add(
                            SyncLogEntity(
                                uuid,
                                direction,
                                status,
                                query.getString(columnIndex4),
                                query.getInt(columnIndex5),
                                query.getInt(columnIndex6),
                                query.getString(columnIndex7),
                                query.getLong(columnIndex8),
                                query.getLong(columnIndex9),
                                if (query.isNull(columnIndex10)) null else query.getLong(columnIndex10),
                                query.getLong(columnIndex11),
                                query.getString(columnIndex12),
                                query.getInt(columnIndex13) != 0
                            )
                        )
                    }
                    return arrayList
                } finally {
                    query.close()
                }
            }
        }
    }

    /**
     * Both kinds call a() on the statement here. That happens whenever the garbage collector
     * finalizes the callable, not at the end of call.
     */
    protected fun finalize() {
        when (this.kind) {
            0 -> this.statement.a()
            else -> this.statement.a()
        }
    }
}
