/*
 * Blocks or unblocks one sync client, stamping its row with the current time in milliseconds. It
 * then logs a SUCCESS entry for sync_clients with one affected record and shows a message naming
 * the employee, with busy set to true while this runs.
 */
package app.sync.settings

import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.model.SyncStatus

/** Sperrt oder gibt einen Client frei. */
internal suspend fun SetClientBlockedAction(
    viewModel: DeviceSyncViewModel,
    client: SyncClientEntity,
    blocked: Boolean,
) {
    viewModel.busy.value = true
    val now = System.currentTimeMillis()
    // The row is matched by uuid only.
    viewModel.syncClientDao.updateBlocked(uuid = client.uuid, blocked = blocked, updatedAt = now)
    viewModel.recordStatus(
        entity = "sync_clients",
        status = SyncStatus.SUCCESS,
        message = if (blocked) "Der Zugang für \"${client.employeeName}\" wurde gesperrt." else "Der Zugang für \"${client.employeeName}\" wurde wieder freigegeben.",
        affectedCount = 1,
    )
    viewModel.statusMessage.value = if (blocked) "Der Zugang für \"${client.employeeName}\" ist gesperrt." else "Der Zugang für \"${client.employeeName}\" ist wieder frei."
    viewModel.busy.value = false
}
