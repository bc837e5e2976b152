/*
 * Streams only a count of unresolved sync conflicts, and that count may be null.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.SyncConflictEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of SyncConflictEntity. */
interface SyncConflictDaoHolder {
    fun observeUnresolvedCount(): Flow<Int?>
}
