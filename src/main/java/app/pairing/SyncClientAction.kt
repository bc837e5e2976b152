package app.pairing

import app.sync.settings.DeviceSyncViewModel

import de.norvoto.pro.core.database.entity.SyncClientEntity

/**
 * Client list actions: 0 blocks the client, 1 unblocks it, anything else removes it.
 */
class SyncClientAction(
    private val viewModel: DeviceSyncViewModel,
    private val client: SyncClientEntity,
    private val kind: Int,
) : app.functions.FocusHandlerSet {
    override fun invoke() {
        // Any kind other than 0 or 1 removes the client, so an unexpected value deletes rather
        // than does nothing.
        when (kind) {
            0 -> viewModel.setClientBlocked(client, true)
            1 -> viewModel.setClientBlocked(client, false)
            else -> viewModel.removeClient(client)
        }
    }
}
