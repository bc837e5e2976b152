package de.norvoto.pro.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.converters.DaoProvider
import converters.OpenDelegate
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
import app.util2.LazyFactory

/**
 * Each holder is created with a DaoProvider index, and the getter casts the produced object to its
 * declared type.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Indexes are not in field order: outbox uses 1, backupLog 3, syncLog 4 and deliveryNote 11.
     * Each index decides what DaoProvider builds, so swapping one changes what that getter
     * returns.
     */
    private val _companyDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 0))
    private val _smtpConfigDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 2))
    private val _numberRangeDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 5))
    private val _deviceSettingsDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 6))
    private val _userDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 7))
    private val _syncClientDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 8))
    private val _articleDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 9))
    private val _customerDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 10))

    private val _orderDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 12))
    private val _orderPositionDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 13))

    private val _deliveryNoteDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 11))
    private val _invoiceDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 14))
    private val _timeEntryDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 15))
    private val _formDefinitionDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 16))
    private val _formSubmissionDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 17))
    private val _repairReportDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 18))
    private val _mediaAttachmentDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 19))
    private val _documentDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 20))
    private val _signatureDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 21))
    private val _outboxDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 1))
    private val _backupLogDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 3))
    private val _syncLogDao =
        LazyFactory.createUnsafeLazy(DaoProvider<AppDatabase>(this, index = 4))

    /**
     * The `as` cast runs on first access. If the provider index yields another type, this throws
     * ClassCastException there rather than at startup.
     */
    override fun getSmtpConfigDao(): LegalDocumentDao = _smtpConfigDao.value as LegalDocumentDao

    override fun getFormSubmissionDao(): MediaAttachmentDao =
        _formSubmissionDao.value as MediaAttachmentDao

    override fun getDeviceSettingsDao(): NumberRangeDao =
        _deviceSettingsDao.value as NumberRangeDao

    override fun getOrderDao(): EmptyMarker =
        _orderDao.value as EmptyMarker

    override fun getDocumentDao(): OutboxDao =
        _documentDao.value as OutboxDao

    override fun getFormDefinitionDao(): RepairReportDao =
        _formDefinitionDao.value as RepairReportDao

    override fun getMediaAttachmentDao(): SignatureDao =
        _mediaAttachmentDao.value as SignatureDao

    override fun getNumberRangeDao(): DaoMarker =
        _numberRangeDao.value as DaoMarker

    override fun getOutboxDao(): SmtpConfigDao =
        _outboxDao.value as SmtpConfigDao

    override fun getSyncLogDao(): SyncClientDao2 =
        _syncLogDao.value as SyncClientDao2

    override fun getBackupLogDao(): SyncListDao =
        _backupLogDao.value as SyncListDao

    override fun getInvoiceDao(): DatabaseMarker =
        _invoiceDao.value as DatabaseMarker

    override fun getSyncClientDao(): UserDao =
        _syncClientDao.value as UserDao

    override fun getArticleDao(): ArticleDao =
        _articleDao.value as ArticleDao

    override fun getSignatureDao(): BackupLogDao =
        _signatureDao.value as BackupLogDao

    override fun getCompanyDao(): CompanyDao =
        _companyDao.value as CompanyDao

    override fun getCustomerDao(): CustomerDao =
        _customerDao.value as CustomerDao

    override fun getOrderPositionDao(): DeliveryNoteDao =
        _orderPositionDao.value as DeliveryNoteDao

    override fun getUserDao(): DeviceSettingsDao =
        _userDao.value as DeviceSettingsDao

    override fun getRepairReportDao(): DocumentDao =
        _repairReportDao.value as DocumentDao

    override fun getTimeEntryDao(): FormDao =
        _timeEntryDao.value as FormDao

    override fun getDeliveryNoteDao(): InvoiceDao =
        _deliveryNoteDao.value as InvoiceDao

    /**
     * Room notifies observers only for tables named here. A query on a table left out of this list
     * would not be re-run when that table changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty maps mean no shadow tables and no views are tracked.
        val shadowTablesMap = HashMap<String, String>()
        val viewTables = HashMap<String, Set<String>>()
        // Twenty-six tables are listed against twenty-two getters, so the table names cannot be
        // matched one-to-one with the getters.
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "companies", "legal_documents", "smtp_configs",
            "number_ranges", "device_settings", "users", "articles", "customers", "orders", "order_positions",
            "delivery_notes", "invoices", "time_entries", "form_definitions", "form_submissions",
            "repair_reports", "media_attachments", "documents", "signatures", "outbox_entries",
            "backup_logs", "sync_clients", "sync_logs", "sync_conflicts"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // These are the schema identity hash and legacy hash. When the database is opened, the
        // hash stored in it is compared with these, so both must change whenever the schema
        // changes.
        val openHelper: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, OpenDelegate(this), "07479fa5d6381fd60b9f5a75b426ce66", "1ead59e68ba43824610712384da11c85")
        val _helperConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build()
        // The factory and name both come from the builder's configuration; a null name gives an
        // in-memory database.
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

    /**
     * No auto-migrations are supplied, so any schema version change needs migrations registered on
     * the builder.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    /**
     * Every entry maps to an empty list, so no DAO requires a type converter to be registered on
     * the builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(CompanyDao::class.java, emptyList())
        _typeConvertersMap.put(LegalDocumentDao::class.java, emptyList())
        _typeConvertersMap.put(DaoMarker::class.java, emptyList())
        _typeConvertersMap.put(NumberRangeDao::class.java, emptyList())
        _typeConvertersMap.put(DeviceSettingsDao::class.java, emptyList())
        _typeConvertersMap.put(UserDao::class.java, emptyList())
        _typeConvertersMap.put(ArticleDao::class.java, emptyList())
        _typeConvertersMap.put(CustomerDao::class.java, emptyList())
        _typeConvertersMap.put(EmptyMarker::class.java, emptyList())

        _typeConvertersMap.put(DeliveryNoteDao::class.java, emptyList())
        _typeConvertersMap.put(InvoiceDao::class.java, emptyList())
        _typeConvertersMap.put(DatabaseMarker::class.java, emptyList())
        _typeConvertersMap.put(FormDao::class.java, emptyList())
        _typeConvertersMap.put(RepairReportDao::class.java, emptyList())
        _typeConvertersMap.put(MediaAttachmentDao::class.java, emptyList())
        _typeConvertersMap.put(DocumentDao::class.java, emptyList())
        _typeConvertersMap.put(SignatureDao::class.java, emptyList())
        _typeConvertersMap.put(OutboxDao::class.java, emptyList())
        _typeConvertersMap.put(BackupLogDao::class.java, emptyList())
        _typeConvertersMap.put(SmtpConfigDao::class.java, emptyList())
        _typeConvertersMap.put(SyncListDao::class.java, emptyList())
        _typeConvertersMap.put(SyncClientDao2::class.java, emptyList())
        return _typeConvertersMap
    }
}
