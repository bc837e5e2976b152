package de.norvoto.pro.core.database

import androidx.room.RoomDatabase
import dao.ArticleDao
import dao.BackupLogDao
import app.database.dao.CompanyDao
import dao.CustomerDao
import app.database.dao.DaoMarker
import app.database.dao.DatabaseMarker
import app.database.dao.DeliveryNoteDao
import dao.DeviceSettingsDao
import dao.DocumentDao
import app.database.dao.EmptyMarker
import dao.FormDao
import app.database.dao.InvoiceDao
import dao.LegalDocumentDao
import app.database.dao.MediaAttachmentDao
import dao.NumberRangeDao
import app.database.dao.OutboxDao
import app.database.dao.RepairReportDao
import dao.SignatureDao
import dao.SmtpConfigDao
import app.database.dao.SyncClientDao2
import app.database.dao.SyncListDao
import dao.UserDao

/**
 * Each getter is overridden in AppDatabase_Impl, which builds its object on first call and returns
 * that same instance on later calls.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * The getter name and return type are paired by this declaration alone; changing either here
     * must match the override and the cast in AppDatabase_Impl.
     */
    abstract fun getCompanyDao(): CompanyDao
    abstract fun getSmtpConfigDao(): LegalDocumentDao
    abstract fun getNumberRangeDao(): DaoMarker
    abstract fun getDeviceSettingsDao(): NumberRangeDao
    abstract fun getUserDao(): DeviceSettingsDao
    abstract fun getSyncClientDao(): UserDao
    abstract fun getArticleDao(): ArticleDao
    abstract fun getCustomerDao(): CustomerDao
    abstract fun getOrderDao(): EmptyMarker
    abstract fun getOrderPositionDao(): DeliveryNoteDao

    abstract fun getDeliveryNoteDao(): InvoiceDao
    abstract fun getInvoiceDao(): DatabaseMarker
    abstract fun getTimeEntryDao(): FormDao
    abstract fun getFormDefinitionDao(): RepairReportDao
    abstract fun getFormSubmissionDao(): MediaAttachmentDao
    abstract fun getRepairReportDao(): DocumentDao
    abstract fun getMediaAttachmentDao(): SignatureDao
    abstract fun getDocumentDao(): OutboxDao
    abstract fun getSignatureDao(): BackupLogDao
    abstract fun getOutboxDao(): SmtpConfigDao
    abstract fun getBackupLogDao(): SyncListDao
    abstract fun getSyncLogDao(): SyncClientDao2

    companion object
}
