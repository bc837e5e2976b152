/*
 * Applies a chosen resolution to one sync conflict and logs it as a successful status with a
 * conflict count of 1. It then shows the resolution's label as the message, with the busy flag set
 * around the work.
 */
package app.sync.settings

import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.model.ConflictResolution
import de.norvoto.pro.core.database.model.SyncStatus

class ResolveConflictCoroutine(
    private val viewModel: DeviceSyncViewModel,
    private val conflict: SyncConflictEntity,
    private val resolution: ConflictResolution,
) {
    suspend fun run() {
    viewModel.isBusy.value = true
    // The resolution time is taken from the wall clock at the moment of the call.
    viewModel.syncConflictDao.resolve(conflict.uuid, resolution, System.currentTimeMillis())
    viewModel.reportStatus(
        "sync_conflicts",
        SyncStatus.SUCCESS,
        "Der Konflikt in \"${conflict.entityName}\" wurde entschieden: ${resolution.label}",
        conflictCount = 1
    )
    viewModel.message.value = "Der Konflikt wurde entschieden: ${resolution.label}"
    viewModel.isBusy.value = false
    }
}
