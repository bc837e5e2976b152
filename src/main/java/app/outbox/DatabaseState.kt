/*
 * Immutable value holder grouping outbox entries, waiting and failed counts, documents, orders,
 * customers, an optional SMTP configuration and two name strings.
 */
package app.outbox

import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.entity.OrderEntity

/**
 * Every property has a default, so DatabaseState() gives empty lists, zero counts, blank names and
 * a null SMTP configuration.
 */
data class DatabaseState(
    val entries: List<OutboxEntryEntity> = emptyList(),
    val waitingCount: Int = 0,
    val failedCount: Int = 0,
    val documents: List<DocumentEntity> = emptyList(),
    val smtpConfig: SmtpConfigEntity? = null,
    val orders: List<OrderEntity> = emptyList(),
    val customers: List<CustomerEntity> = emptyList(),
    val companyName: String = "",
    val technicianName: String = "",
)
