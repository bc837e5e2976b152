package app.report

import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.model.UserRole

/** Rolle, Benutzer, Dokumente und Warteschlange, mit denen ReportSummaryCoroutine auswertet. */
data class DetailSnapshot(
    val role: UserRole,
    val currentUserId: String?,
    val documents: List<DocumentEntity>,
    val outboxEntries: List<OutboxEntryEntity>,
)
