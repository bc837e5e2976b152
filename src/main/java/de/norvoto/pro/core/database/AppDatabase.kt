/*
 * Declares the app's database type as one abstract getter per data-access object. The getters
 * cover company, legal, mail and numbering settings, users, articles, customers, orders, delivery
 * notes, invoices, time entries, forms, repair reports, attachments, documents, signatures,
 * outbox, backup logs and sync records. Callers take a DAO from the database instance rather than
 * constructing one, and AppDatabase_Impl supplies every getter.
 */
package de.norvoto.pro.core.database

import androidx.room.RoomDatabase
import app.database.dao.ArticleDao
import app.database.dao.BackupLogDao
import app.database.dao.CompanyDao
import app.database.dao.CustomerDao
import app.database.dao.DaoMarker
import app.database.dao.DatabaseMarker
import app.database.dao.DeliveryNoteDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.DocumentDao
import app.database.dao.EmptyMarker
import app.database.dao.FormDao
import app.database.dao.InvoiceDao
import app.database.dao.LegalDocumentDao
import app.database.dao.MediaAttachmentDao
import app.database.dao.NumberRangeDao
import app.database.dao.OutboxDao
import app.database.dao.RepairReportDao
import app.database.dao.SignatureDao
import app.database.dao.SmtpConfigDao
import app.database.dao.SyncClientDao2
import app.database.dao.SyncListDao
import app.database.dao.OrderDao
import app.database.dao.TimeEntryDao
import app.database.dao.SyncClientDao
import app.database.dao.SyncLogDao
import app.database.dao.SyncConflictDao
import app.database.dao.UserDao

/**
 * A concrete subclass must implement all 22 getters; AppDatabase_Impl backs each one with its own
 * lazily created field and casts that field's value to the declared DAO type.
 */
abstract class AppDatabase : H1.v_2() {

    abstract fun getCompanyDao(): CompanyDao
    abstract fun getLegalDocumentDao(): LegalDocumentDao
    abstract fun getSmtpConfigDao(): SmtpConfigDao
    abstract fun getNumberRangeDao(): NumberRangeDao
    abstract fun getDeviceSettingsDao(): DeviceSettingsDao
    abstract fun getUserDao(): UserDao
    abstract fun getArticleDao(): ArticleDao
    abstract fun getCustomerDao(): CustomerDao
    abstract fun getOrderDao(): OrderDao
    abstract fun getDeliveryNoteDao(): DeliveryNoteDao

    abstract fun getInvoiceDao(): InvoiceDao
    abstract fun getTimeEntryDao(): TimeEntryDao
    abstract fun getFormDao(): FormDao
    abstract fun getRepairReportDao(): RepairReportDao
    abstract fun getMediaAttachmentDao(): MediaAttachmentDao
    abstract fun getDocumentDao(): DocumentDao
    abstract fun getSignatureDao(): SignatureDao
    abstract fun getOutboxDao(): OutboxDao
    abstract fun getBackupLogDao(): BackupLogDao
    abstract fun getSyncClientDao(): SyncClientDao
    abstract fun getSyncLogDao(): SyncLogDao
    abstract fun getSyncConflictDao(): SyncConflictDao

    /**
     * The companion object is empty, so building or opening an instance happens outside this
     * class.
     */
    companion object
}
