package app.sync.settings

import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.entity.SyncLogEntity
import de.norvoto.pro.core.database.model.UserRole

/** UI-State der Geräteabgleich-Einstellungen. */
data class SyncUiState(
    val role: UserRole,
    val isMasterModeEnabled: Boolean,
    val masterPort: Int,
    val masterHostOverride: String,
    val hasToken: Boolean,
    val autoSyncEnabled: Boolean,
    val syncOnlyInWifi: Boolean,
    val lastUploadAt: Long?,
    val lastDownloadAt: Long?,
    val clients: List<SyncClientEntity>,
    val logs: List<SyncLogEntity>,
    val conflicts: List<SyncConflictEntity>,
    val activeClientCount: Int,
    val openConflictCount: Int,
    val message: String,
    val errorText: String,
    val isBusy: Boolean,
    val newClient: NewClientState
) {
    /** Paired: the key of the master is stored on this device. */
    val isPaired: Boolean get() = hasToken
}
