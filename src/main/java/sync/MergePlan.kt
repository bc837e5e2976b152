package sync

import de.norvoto.pro.core.sync.SyncConflictInfo

/** Ergebnis des Übernehmens aller gesendeten Datensätze: bestätigte uuids und Konflikte. */
data class MergePlan(
    val applied: List<String>,
    val conflicts: List<SyncConflictInfo>,
)
