/*
 * Writes a prepared demo dataset into storage through the DAOs held by a DaoHolder and reports how
 * many entries of each kind were handed over. seedDemoData makes its DAO calls one after another
 * in a fixed sequence, and the two smaller methods each bulk-insert a single list. Every count
 * returned is the size of an input list, not a figure read back from storage.
 */
package app.demo2

import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity

class DemoSeeder(private val target: DaoHolder) {

    /**
     * No transaction is opened here, so if any DAO call throws, the exception propagates, the
     * remaining calls are skipped and this code does not roll back earlier writes.
     */
    suspend fun seedDemoData(dataset: DemoDataSet): SeedCounts {
        target.companyDao.insert(dataset.company)
        target.legalDocumentDao.upsertAll(dataset.legalDocuments)
        target.numberRangeDao.updateAll(dataset.numberRanges)
        target.deviceSettingsDao.insertDeviceSettings(dataset.deviceSettings)

        target.userDao.upsertAll(dataset.users)
        target.articleDao.upsertAll(dataset.articles)
        target.customerDao.upsertAll(dataset.customers)
        target.orderDao.insertAll(dataset.orders)
        target.orderDao.upsertPositions(dataset.positions)

        target.timeEntryDao.upsertAll(dataset.timeEntries)

        target.formDao.upsertAll(dataset.formDefinitions)
        target.formDao.upsertSubmissions(dataset.formSubmissions)

        target.repairReportDao.upsertAll(dataset.repairReports)
        target.mediaAttachmentDao.upsertAll(dataset.mediaAttachments)
        target.syncClientDao.upsertAll(dataset.syncClients)

        // The company and device settings are single objects and are not counted; for example,
        // three orders with seven positions give orders = 3 and positions = 7.
        return SeedCounts(
            legalDocuments = dataset.legalDocuments.size,
            numberRanges = dataset.numberRanges.size,
            users = dataset.users.size,
            articles = dataset.articles.size,
            customers = dataset.customers.size,
            orders = dataset.orders.size,
            positions = dataset.positions.size,
            timeEntries = dataset.timeEntries.size,
            formDefinitions = dataset.formDefinitions.size,
            formSubmissions = dataset.formSubmissions.size,
            repairReports = dataset.repairReports.size,
            mediaAttachments = dataset.mediaAttachments.size,
            syncClients = dataset.syncClients.size
        )
    }

    /**
     * Bulk-inserts the given outbox entries and returns how many were passed in, so an empty list
     * returns 0.
     */
    suspend fun countPending(items: ArrayList<OutboxEntryEntity>): Int {
        target.outboxDao.bulkInsert(items)
        return items.size
    }

    /**
     * Bulk-inserts the signatures and returns the size of the input list rather than a stored
     * count.
     */
    suspend fun countAll(entries: List<SignatureEntity>): Int {
        target.signatureDao.bulkInsert(entries)
        return entries.size
    }
}
