/*
 * Bundles fifteen DAO instances into one object, so a caller can pass all data access objects as a
 * single argument; it only holds them as read-only properties.
 */
package app.demo2

import app.database.dao.ArticleDao
import app.database.dao.CustomerDao
import app.database.dao.CompanyDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.FormDao
import app.database.dao.LegalDocumentDao
import app.database.dao.MediaAttachmentDao
import app.database.dao.NumberRangeDao
import app.database.dao.OrderDao
import app.database.dao.OutboxDao
import app.database.dao.RepairReportDao
import app.database.dao.SignatureDao
import app.database.dao.TimeEntryDao
import app.database.dao.SyncClientDao
import app.database.dao.UserDao

/**
 * Every property is a val set once at construction, so no DAO can be swapped later, and adding one
 * means extending this constructor and each call site.
 */
class DaoHolder(
    val companyDao: CompanyDao,
    val legalDocumentDao: LegalDocumentDao,
    val numberRangeDao: NumberRangeDao,
    val deviceSettingsDao: DeviceSettingsDao,
    val userDao: UserDao,
    val articleDao: ArticleDao,
    val customerDao: CustomerDao,
    val orderDao: OrderDao,
    val timeEntryDao: TimeEntryDao,
    val formDao: FormDao,
    val repairReportDao: RepairReportDao,
    val mediaAttachmentDao: MediaAttachmentDao,
    val syncClientDao: SyncClientDao,
    val signatureDao: SignatureDao,
    val outboxDao: OutboxDao,
)
