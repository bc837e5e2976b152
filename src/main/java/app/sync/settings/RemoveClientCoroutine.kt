/*
 * Removes a paired client from the list by marking it deleted, records a success status, and sets
 * a confirmation message, with the busy flag raised around the work.
 */
package app.sync.settings

import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.model.SyncStatus

class RemoveClientCoroutine(
    private val viewModel: DeviceSyncViewModel,
    private val client: SyncClientEntity,
) {
    suspend fun run() {
    viewModel.isBusy.value = true
    // The current time is passed as the deletion timestamp.
    viewModel.syncClientDao.markDeleted(client.uuid, System.currentTimeMillis())
    viewModel.reportStatus(
        "sync_clients",
        SyncStatus.SUCCESS,
        "Das Gerät \"${client.employeeName}\" wurde aus der Liste entfernt.",
        1
    )
    viewModel.message.value = "\"${client.employeeName}\" wurde aus der Liste entfernt."
    viewModel.isBusy.value = false
    }
}
