/*
 * Bundles the role, current user id, users, documents and outbox entries that ReportViewModel
 * combines from its DAO streams into one value for ReportData.
 */
package app.report

import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity as OutboxEntity
import de.norvoto.pro.core.database.entity.UserEntity
import de.norvoto.pro.core.database.model.UserRole

data class Umgebung(
    val role: UserRole,
    val currentUserId: String?,
    val employees: List<UserEntity>,
    val documents: List<DocumentEntity>,
    val outbox: List<OutboxEntity>
)
