/*
 * Maps sync_conflicts query results for SyncConflictDao. classId 0 reads full rows into
 * SyncConflictEntity, and any other id reads one integer count. Columns are looked up by name
 * before the loop, and each row is then read by index. Every path closes its cursor in a finally,
 * and the statement is released only in finalize.
 */
package app.database.dao

import database.SqlQuery
import dbutil.CursorColumns
import app.channel.DbUtil
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.model.ConflictResolution
import java.util.concurrent.Callable

internal class SyncConflictCallable(@JvmField public val dao: SyncConflictDao, @JvmField public val statement: SqlQuery, @JvmField public val classId: Int) : Callable<Any?> {
    public override fun call(): Any? {
        when (classId) {
            0 -> {
                val cursor = DbUtil.query(dao.__db, statement)
                try {
                    val uuidIdx = CursorColumns.indexOrThrow(cursor, "uuid")
                    val entityIdx = CursorColumns.indexOrThrow(cursor, "entityName")
                    val recordUuidIdx = CursorColumns.indexOrThrow(cursor, "recordUuid")
                    val localUpdatedAtIdx = CursorColumns.indexOrThrow(cursor, "localUpdatedAt")
                    val remoteUpdatedAtIdx = CursorColumns.indexOrThrow(cursor, "remoteUpdatedAt")
                    val resolutionIdx = CursorColumns.indexOrThrow(cursor, "resolution")
                    val detectedAtIdx = CursorColumns.indexOrThrow(cursor, "detectedAt")
                    val resolvedAtIdx = CursorColumns.indexOrThrow(cursor, "resolvedAt")
                    val createdIdx = CursorColumns.indexOrThrow(cursor, "createdAt")
                    val updatedIdx = CursorColumns.indexOrThrow(cursor, "updatedAt")
                    val originIdx = CursorColumns.indexOrThrow(cursor, "originDeviceId")
                    val deletedIdx = CursorColumns.indexOrThrow(cursor, "isDeleted")
                    val result = ArrayList<SyncConflictEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // resolution is matched against ConflictResolution entry names. A NULL
                        // column and a name matching no entry both give null instead of throwing.
                        // resolvedAt stays null for a conflict not yet resolved.
                        result.add(SyncConflictEntity(
                            cursor.getString(uuidIdx), cursor.getString(entityIdx),
                            cursor.getString(recordUuidIdx), cursor.getLong(localUpdatedAtIdx),
                            cursor.getLong(remoteUpdatedAtIdx),
                            (if (cursor.isNull(resolutionIdx)) null else cursor.getString(resolutionIdx))?.let { raw -> ConflictResolution.entries.firstOrNull { it.name == raw } },
                            cursor.getLong(detectedAtIdx),
                            if (cursor.isNull(resolvedAtIdx)) null else cursor.getLong(resolvedAtIdx),
                            cursor.getLong(createdIdx), cursor.getLong(updatedIdx),
                            cursor.getString(originIdx), cursor.getInt(deletedIdx) != 0
                        ))
                    }
                    return result
                } finally { cursor.close() }
            }
            else -> {
                val cursor = DbUtil.query(dao.__db, statement)
                // This is the count path used by observeUnresolvedCount with id 1. No row gives 0,
                // and otherwise the count is column 0.
                try { return if (cursor.moveToFirst()) cursor.getInt(0) else 0 } finally { cursor.close() }
            }
        }
    }

    /**
     * Both branches release the statement, so the release happens for any classId.
     */
    public fun finalize() {
        when (classId) {
            0 -> { statement.release() }
            else -> { statement.release() }
        }
    }
}
