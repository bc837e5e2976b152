/*
 * Outcome of resolveConflicts: records to save, conflicts, and unchanged count.
 */
package sync

import de.norvoto.pro.core.sync.SyncConflictInfo
import de.norvoto.pro.core.sync.SyncRecord

data class MergeResult(
    val applied: List<SyncRecord>,
    val conflicts: List<SyncConflictInfo>,
    val unchanged: Int,
)
