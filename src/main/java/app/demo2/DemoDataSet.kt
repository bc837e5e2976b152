/*
 * Bundles a complete set of demo records into one immutable value. It holds a single company and a
 * single device-settings entity, and every other kind of record as a list. The only logic here
 * counts the orders marked as demo orders.
 */
package app.demo2

import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.entity.UserEntity

/**
 * As a data class, equality, hashCode and copy compare or reuse each list reference as a whole.
 * copy gives a shallow copy only, so copies share their lists.
 */
data class DemoDataSet(
    val company: CompanyEntity,
    val legalDocuments: List<LegalDocumentEntity>,
    val numberRanges: List<NumberRangeEntity>,
    val deviceSettings: DeviceSettingsEntity,
    val users: List<UserEntity>,
    val articles: List<ArticleEntity>,
    val customers: List<CustomerEntity>,
    val orders: List<OrderEntity>,
    val positions: List<OrderPositionEntity>,
    val timeEntries: List<TimeEntryEntity>,
    val formDefinitions: List<FormDefinitionEntity>,
    val formSubmissions: List<FormSubmissionEntity>,
    val repairReports: List<RepairReportEntity>,
    val mediaAttachments: List<MediaAttachmentEntity>,
    val signatures: List<SignatureEntity>,
    val outboxEntries: List<OutboxEntryEntity>,
    val syncClients: List<SyncClientEntity>,
) {
    /**
     * Uses a case-sensitive substring match on each order's description. For example, descriptions
     * "Demo-Auftrag 3" and "Wartung" give 1, and an empty orders list gives 0.
     */
    fun countDemoOrders() = orders.count { it.description.contains("Demo-Auftrag") }

    /**
     * Declares no members of its own, but gives companion extension functions a receiver.
     */
    companion object
}
