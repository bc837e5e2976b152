package app.sync.settings

import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.entity.SyncLogEntity

/** Teil des UI-States — gespeicherte Clients, Protokoll und Konflikte. */
data class StoredPart(
    val clients: List<SyncClientEntity>,
    val logs: List<SyncLogEntity>,
    val conflicts: List<SyncConflictEntity>,
    val activeClientCount: Int,
    val openConflictCount: Int
)
