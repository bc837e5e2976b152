/*
 * Implements the abstract database: it supplies DAOs through per-DAO lazy fields, tracks changes
 * on 24 app tables, wipes those tables on demand and builds the open helper. createOpenHelper
 * hands OpenDelegate a reference to this object, and onDatabaseEvent then receives the create,
 * open and destructive-migration events. On open it stores the database and starts the
 * invalidation tracker before user callbacks run. createInvalidationTracker and clearAllTables
 * name the same tables in the same order, so a table added to the schema belongs in both lists.
 */
package de.norvoto.pro.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.converters.DaoProvider
import converters.OpenDelegate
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
import app.util2.LazyFactory

class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO field wraps a DaoProvider given this database and an integer of its own; the 22
     * fields use every value from 0 to 21 exactly once. Because the getter casts whatever the
     * field provides, pairing a getter with the wrong field fails with a ClassCastException on
     * first use rather than at compile time.
     */
    private val _companyDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 7))
    private val _smtpConfigDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 21))
    private val _numberRangeDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 2))
    private val _deviceSettingsDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 5))
    private val _userDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 13))
    private val _syncClientDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 12))
    private val _articleDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 16))
    private val _customerDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 19))

    private val _orderDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 14))
    private val _legalDocumentDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 11))

    private val _deliveryNoteDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 18))
    private val _invoiceDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 4))
    private val _timeEntryDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 20))
    private val _formDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 15))
    private val _syncConflictDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 0))
    private val _repairReportDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 8))
    private val _mediaAttachmentDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 3))
    private val _documentDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 1))
    private val _signatureDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 9))
    private val _outboxDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 6))
    private val _backupLogDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 17))
    private val _syncLogDao =
        LazyFactory.createUnsafeLazy(DaoProvider(this, 10))

    /**
     * Getters appear in a different order from the fields and from the abstract declarations; each
     * reads only its matching field, so the order carries no meaning.
     */
    override fun getSmtpConfigDao(): SmtpConfigDao =
        _smtpConfigDao.value as SmtpConfigDao

    override fun getSyncConflictDao(): SyncConflictDao =
        _syncConflictDao.value as SyncConflictDao

    override fun getDeviceSettingsDao(): DeviceSettingsDao =
        _deviceSettingsDao.value as DeviceSettingsDao

    override fun getOrderDao(): OrderDao =
        _orderDao.value as OrderDao

    override fun getDocumentDao(): DocumentDao =
        _documentDao.value as DocumentDao

    override fun getFormDao(): FormDao =
        _formDao.value as FormDao

    override fun getMediaAttachmentDao(): MediaAttachmentDao =
        _mediaAttachmentDao.value as MediaAttachmentDao

    override fun getNumberRangeDao(): NumberRangeDao =
        _numberRangeDao.value as NumberRangeDao

    override fun getOutboxDao(): OutboxDao =
        _outboxDao.value as OutboxDao

    override fun getSyncLogDao(): SyncLogDao =
        _syncLogDao.value as SyncLogDao

    override fun getBackupLogDao(): BackupLogDao =
        _backupLogDao.value as BackupLogDao

    override fun getInvoiceDao(): InvoiceDao =
        _invoiceDao.value as InvoiceDao

    override fun getSyncClientDao(): SyncClientDao =
        _syncClientDao.value as SyncClientDao

    override fun getArticleDao(): ArticleDao =
        _articleDao.value as ArticleDao

    override fun getSignatureDao(): SignatureDao =
        _signatureDao.value as SignatureDao

    override fun getCompanyDao(): CompanyDao =
        _companyDao.value as CompanyDao

    override fun getCustomerDao(): CustomerDao =
        _customerDao.value as CustomerDao

    override fun getLegalDocumentDao(): LegalDocumentDao =
        _legalDocumentDao.value as LegalDocumentDao

    override fun getUserDao(): UserDao =
        _userDao.value as UserDao

    override fun getRepairReportDao(): RepairReportDao =
        _repairReportDao.value as RepairReportDao

    override fun getTimeEntryDao(): TimeEntryDao =
        _timeEntryDao.value as TimeEntryDao

    override fun getDeliveryNoteDao(): DeliveryNoteDao =
        _deliveryNoteDao.value as DeliveryNoteDao

    /**
     * Both maps stay empty, so no shadow tables or views are tracked and only the 24 table names
     * passed below are observed; a query on a table missing from that list is not invalidated when
     * the table changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = HashMap<String, String>()
        val viewTables = HashMap<String, Set<String>>()
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "companies", "legal_documents", "smtp_configs",
            "number_ranges", "device_settings", "users", "articles", "customers", "orders", "order_positions",
            "delivery_notes", "invoices", "time_entries", "form_definitions", "form_submissions",
            "repair_reports", "media_attachments", "documents", "signatures", "outbox_entries",
            "backup_logs", "sync_clients", "sync_logs", "sync_conflicts"
        )
    }

    /**
     * Must run off the main thread, which assertNotMainThread enforces first. All DELETEs share
     * one transaction, so if any of them throws, setTransactionSuccessful is skipped and
     * endTransaction rolls every table back; the checkpoint and VACUUM in the finally block run
     * either way.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        // The writable database is fetched before the transaction so that the finally block can
        // still checkpoint and vacuum through it after endTransaction.
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            for (table in arrayOf("companies", "legal_documents", "smtp_configs", "number_ranges", "device_settings", "users", "articles", "customers", "orders", "order_positions", "delivery_notes", "invoices", "time_entries", "form_definitions", "form_submissions", "repair_reports", "media_attachments", "documents", "signatures", "outbox_entries", "backup_logs", "sync_clients", "sync_logs", "sync_conflicts")) {
                // Table names come only from the fixed array, never from callers; backtick quoting
                // keeps each one valid as an identifier.
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A full checkpoint moves the write-ahead log into the main file so that VACUUM
            // compacts a file that already holds the deletions; the cursor is closed at once
            // because its rows are not used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller already
            // had an outer transaction open and the one ended above was nested in it.
            if (!_db.inTransaction()) _db.execSQL("VACUUM")
        }
    }

    /**
     * Called by OpenDelegate: 0 after the tables were created, 1 when the database is opened (the
     * invalidation tracker starts here), 2 after a destructive migration dropped the tables.
     */
    fun onDatabaseEvent(db: SupportSQLiteDatabase, event: Int) {
        // On open, the database reference is stored and the tracker initialised before any
        // callback receives onOpen, so callbacks that query or observe tables find both in place.
        if (event == 1) {
            mDatabase = db
            internalInitInvalidationTracker(db)
        }
        // With no callbacks registered, only the open-event bookkeeping above takes effect. Any
        // event value other than 0 or 1 falls through to onDestructiveMigration.
        mCallbacks?.forEach {
            when (event) {
                0 -> it.onCreate(db)
                1 -> it.onOpen(db)
                else -> it.onDestructiveMigration(db)
            }
        }
    }

    /**
     * The helper is built by the configured factory using the configuration's context and database
     * name. RoomOpenHelper receives an OpenDelegate holding this database, and lifecycle events
     * come back through that delegate into onDatabaseEvent.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelper: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, OpenDelegate(this), "07479fa5d6381fd60b9f5a75b426ce66", "1ead59e68ba43824610712384da11c85")
        val _helperConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build()
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

    /**
     * No auto-migrations are produced, whatever specs are passed in, and the following method
     * requires no specs either.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    /**
     * Every key, whether a DAO or a marker class, maps to an empty list, so the returned map names
     * these classes without requiring any type converter for them.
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
