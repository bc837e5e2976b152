/*
 * Runs one DAO operation, picked by an integer kind, as a Callable. call first sends kinds 6 and
 * 13 to readDeliveryNotes and readInvoices, which turn the rows of the query passed as value into
 * entities outside any transaction. For every other kind, call takes the RoomDatabase from the
 * DAO, opens a transaction and hands value to the adapter that the kind names. The transaction is
 * marked successful only when that call returns, and the finally block ends it in every case. The
 * kind, the DAO class and the type of value must agree, because each branch casts all three.
 */
package app.database.dao

import android.database.Cursor
import app.channel.DbUtil
import dbutil.CursorColumns
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.model.InvoiceStatus
import java.util.concurrent.Callable

/**
 * Same task class under the name the legal document, media, number range, form and sync client
 * DAOs build.
 */
typealias SeedContinuation = WriteTask

/**
 * One write or read of a DAO, chosen by kind. Writes run their adapter call between
 * beginTransaction and endTransaction and return Unit. Reads (6 delivery notes, 13 invoices) map
 * the rows of the given query and release it.
 * Kinds: 1 article list upsert, 3 company insert, 4 customer upsert, 6 delivery notes of an order, 8 device settings insert, 9 document
 * insert, 10 document list insert, 11 form definition upsert, 13 invoices of an order, 15 legal document upsert, 16 legal
 * document list upsert, 17 media attachment upsert, 19 number range list upsert (its callers,
 * the demo seeder and provisioning, store new rows too), 21 order insert,
 * 23 repair report insert, 27 sync client insert, 28 order position list upsert, 29 backup log
 * insert, 30 user upsert, 31 invoice insert, 32 delivery note insert, 33 article upsert, 34
 * customer list upsert, 35 outbox list insert, 36 signature insert, 37 sync client list upsert,
 * 38 sync conflict insert, 39 sync log insert, 40 media list upsert, 41 signature list insert,
 * 42 repair report list upsert, 43 user list upsert, 44 form submission list upsert.
 */
class WriteTask(private val dao: Any, private val kind: Int, private val value: Any?) : Callable<Any?> {

    /**
     * Returns the mapped list for the read kinds and Unit for every write. An unknown kind ends in
     * IllegalArgumentException in one of two places. An unknown DAO class fails in the lookup,
     * before any transaction opens. A known DAO with an unknown kind fails in the write switch,
     * and that transaction then ends without being marked successful.
     */
    override fun call(): Any? {
        when (kind) {
            // The reads return here, so they never reach beginTransaction. Both use the DAO's
            // converters to turn stored text into position snapshots and date-times.
            6 -> return readDeliveryNotes((dao as DeliveryNoteDaoImpl).database, dao.converters)
            13 -> return readInvoices((dao as InvoiceDaoImpl).database, dao.converters)
        }
        // Each DAO class keeps its database under its own field, database or __db, so the lookup
        // goes by runtime class. Only the kind's branch below decides which adapter runs.
        val database: androidx.room.RoomDatabase = when (dao) {
            is CompanyDaoImpl -> dao.database
            is DeliveryNoteDaoImpl -> dao.database
            is DeviceSettingsDaoImpl -> dao.database
            is DocumentDaoImpl -> dao.database
            is FormDefinitionDao -> dao.__db
            is InvoiceDaoImpl -> dao.database
            is LegalDocumentDaoImpl -> dao.database
            is MediaAttachmentDaoImpl -> dao.database
            is NumberRangeDaoImpl -> dao.database
            is OrderDaoImpl2 -> dao.database
            is RepairReportDaoImpl -> dao.database
            is SyncClientDao -> dao.__db
            is SyncConflictDao -> dao.__db
            is SyncLogDaoImpl -> dao.database
            is BackupLogDaoImpl -> dao.__db
            is UserDaoImpl -> dao.__db
            is ArticleDaoImpl -> dao.database
            is CustomerDaoImpl -> dao.database
            is OutboxDaoImpl -> dao.database
            is SignatureDaoImpl -> dao.database
            else -> throw IllegalArgumentException("WriteTask kind $kind")
        }
        // This call sits before try, so the endTransaction in finally only runs for a transaction
        // that was actually opened.
        database.beginTransaction()
        try {
            // Single-row kinds require a non-null value, since value!! throws
            // NullPointerException. List kinds cast value to a list. A wrong value therefore
            // throws here, setTransactionSuccessful is skipped, and the transaction ends without
            // committing.
            when (kind) {
                // Kinds 1 and 33 use the same article adapter, one with a list and one with a
                // single entity. Pairs 9/10, 15/16, 17/40, 27/37, 36/41 and 30/43 share an adapter
                // in the same way.
                1 -> (dao as ArticleDaoImpl).insertionAdapter.insert(value as List<Any>)
                3 -> (dao as CompanyDaoImpl).companyAdapter.j(value!!)
                4 -> (dao as CustomerDaoImpl).customerAdapter.j(value!!)
                8 -> (dao as DeviceSettingsDaoImpl).insertionAdapter.insert(value!!)
                9 -> (dao as DocumentDaoImpl).insertionAdapter.insert(value!!)
                10 -> (dao as DocumentDaoImpl).insertionAdapter.insert(value as List<Any>)
                11 -> (dao as FormDefinitionDao).__insertAdapterOfFormDefinitionEntity.j(value!!)
                15 -> (dao as LegalDocumentDaoImpl).insertAdapter.insert(value!!)
                16 -> (dao as LegalDocumentDaoImpl).insertAdapter.insert(value as List<Any>)
                17 -> (dao as MediaAttachmentDaoImpl).insertAdapter.insert(value!!)
                19 -> (dao as NumberRangeDaoImpl).insertAdapter.insert(value as List<Any>)
                21 -> (dao as OrderDaoImpl2).orderInsertionAdapter.insert(value!!)
                23 -> (dao as RepairReportDaoImpl).insertionAdapter.j(value!!)
                27 -> (dao as SyncClientDao).__insertAdapterOfSyncClientEntity.insert(value!!)
                28 -> (dao as OrderDaoImpl2).orderDeletionAdapter.insert(value as List<Any>)
                29 -> (dao as BackupLogDaoImpl).insertionAdapter.insert(value!!)
                30 -> (dao as UserDaoImpl).insertionAdapter.insert(value!!)
                31 -> (dao as InvoiceDaoImpl).insertAdapter.insert(value!!)
                32 -> (dao as DeliveryNoteDaoImpl).deliveryNoteAdapter.insert(value!!)
                33 -> (dao as ArticleDaoImpl).insertionAdapter.insert(value!!)
                34 -> (dao as CustomerDaoImpl).customerAdapter.i(value as List<*>)
                35 -> (dao as OutboxDaoImpl).outboxEntryAdapter.insert(value as List<Any>)
                36 -> (dao as SignatureDaoImpl).insertionAdapter.insert(value!!)
                37 -> (dao as SyncClientDao).__insertAdapterOfSyncClientEntity.insert(value as List<Any>)
                38 -> (dao as SyncConflictDao).insertAdapter.insert(value!!)
                39 -> (dao as SyncLogDaoImpl).insertAdapter.insert(value!!)
                40 -> (dao as MediaAttachmentDaoImpl).insertAdapter.insert(value as List<Any>)
                41 -> (dao as SignatureDaoImpl).insertionAdapter.insert(value as List<Any>)
                42 -> (dao as RepairReportDaoImpl).insertionAdapter.i(value as List<*>)
                43 -> (dao as UserDaoImpl).insertionAdapter.insert(value as List<Any>)
                44 -> (dao as FormDefinitionDao).__insertAdapterOfFormDefinitionEntity_1.i(value as List<*>)
                else -> throw IllegalArgumentException("WriteTask kind $kind")
            }
            // This is reached only after the adapter call returned, so the endTransaction in
            // finally commits the write.
            database.setTransactionSuccessful()
            return Unit
        } finally {
            // Runs after success and after any exception, so the transaction opened above is never
            // left open.
            database.endTransaction()
        }
    }

    /**
     * Maps every row of the query in value to a DeliveryNoteEntity, in cursor order. A query with
     * no rows gives an empty list.
     */
    private fun readDeliveryNotes(database: androidx.room.RoomDatabase, converters: app.converters.EnumConverters): List<DeliveryNoteEntity> {
        // Kind 6 requires value to be an H1.z_2. Any other type throws ClassCastException before a
        // cursor exists.
        val query = value as H1.z_2
        val c: Cursor = DbUtil.query(database, query)
        try {
            // The list is sized to the cursor's row count, so adding the rows never grows it.
            val result = ArrayList<DeliveryNoteEntity>(c.count)
            while (c.moveToNext()) {
                // Nullable text columns go through stringOrNull. positionsSnapshot falls back to
                // an empty list when the converter returns null. Flags are stored as integers, so
                // any value other than 0 (1, or even 2) reads as true.
                result.add(
                    DeliveryNoteEntity(
                        uuid = c.getString(CursorColumns.indexOrThrow(c, "uuid")),
                        deliveryNoteNumber = c.getString(CursorColumns.indexOrThrow(c, "deliveryNoteNumber")),
                        orderId = c.stringOrNull("orderId"),
                        customerId = c.stringOrNull("customerId"),
                        positionsSnapshot = converters.toPositionSnapshots(c.stringOrNull("positionsSnapshot")) ?: emptyList(),
                        totalNet = c.getDouble(CursorColumns.indexOrThrow(c, "totalNet")),
                        totalVat = c.getDouble(CursorColumns.indexOrThrow(c, "totalVat")),
                        totalGross = c.getDouble(CursorColumns.indexOrThrow(c, "totalGross")),
                        issuedAt = converters.toLocalDateTime(c.stringOrNull("issuedAt")),
                        notes = c.getString(CursorColumns.indexOrThrow(c, "notes")),
                        isFinalized = c.getInt(CursorColumns.indexOrThrow(c, "isFinalized")) != 0,
                        createdAt = c.getLong(CursorColumns.indexOrThrow(c, "createdAt")),
                        updatedAt = c.getLong(CursorColumns.indexOrThrow(c, "updatedAt")),
                        originDeviceId = c.getString(CursorColumns.indexOrThrow(c, "originDeviceId")),
                        isDeleted = c.getInt(CursorColumns.indexOrThrow(c, "isDeleted")) != 0,
                    )
                )
            }
            return result
        } finally {
            // Closing and releasing in finally frees the cursor and the query even when mapping a
            // row throws.
            c.close()
            query.release()
        }
    }

    /**
     * Uses the same mapping as readDeliveryNotes, but builds InvoiceEntity, adds status, dueAt and
     * paymentTermDays, and again requires an H1.z_2 in value.
     */
    private fun readInvoices(database: androidx.room.RoomDatabase, converters: app.converters.EnumConverters): List<InvoiceEntity> {
        val query = value as H1.z_2
        val c: Cursor = DbUtil.query(database, query)
        try {
            val result = ArrayList<InvoiceEntity>(c.count)
            while (c.moveToNext()) {
                // status is required. A NULL column throws IllegalStateException, and a text that
                // names no InvoiceStatus constant makes valueOf throw IllegalArgumentException.
                // Either case aborts the whole read, after finally has closed the cursor.
                result.add(
                    InvoiceEntity(
                        uuid = c.getString(CursorColumns.indexOrThrow(c, "uuid")),
                        invoiceNumber = c.getString(CursorColumns.indexOrThrow(c, "invoiceNumber")),
                        orderId = c.stringOrNull("orderId"),
                        customerId = c.stringOrNull("customerId"),
                        positionsSnapshot = converters.toPositionSnapshots(c.stringOrNull("positionsSnapshot")) ?: emptyList(),
                        totalNet = c.getDouble(CursorColumns.indexOrThrow(c, "totalNet")),
                        totalVat = c.getDouble(CursorColumns.indexOrThrow(c, "totalVat")),
                        totalGross = c.getDouble(CursorColumns.indexOrThrow(c, "totalGross")),
                        status = c.stringOrNull("status")?.let { InvoiceStatus.valueOf(it) }
                            ?: throw IllegalStateException("Expected NON-NULL 'InvoiceStatus', but it was NULL."),
                        issuedAt = converters.toLocalDateTime(c.stringOrNull("issuedAt")),
                        dueAt = converters.toLocalDateTime(c.stringOrNull("dueAt")),
                        paymentTermDays = c.getInt(CursorColumns.indexOrThrow(c, "paymentTermDays")),
                        notes = c.getString(CursorColumns.indexOrThrow(c, "notes")),
                        isFinalized = c.getInt(CursorColumns.indexOrThrow(c, "isFinalized")) != 0,
                        createdAt = c.getLong(CursorColumns.indexOrThrow(c, "createdAt")),
                        updatedAt = c.getLong(CursorColumns.indexOrThrow(c, "updatedAt")),
                        originDeviceId = c.getString(CursorColumns.indexOrThrow(c, "originDeviceId")),
                        isDeleted = c.getInt(CursorColumns.indexOrThrow(c, "isDeleted")) != 0,
                    )
                )
            }
            return result
        } finally {
            c.close()
            query.release()
        }
    }

    /**
     * Looks the column up by name and returns null for an SQL NULL instead of calling getString on
     * it. It is used for every column that the entity allows to be null or that goes to a
     * converter.
     */
    private fun Cursor.stringOrNull(column: String): String? =
        CursorColumns.indexOrThrow(this, column).let { if (isNull(it)) null else getString(it) }
}

/** The same task class under the name ArticleDaoImpl builds for its list upsert (kind 1). */
typealias EntityListCallable = WriteTask

/** SyncListWriter under the name FormDefinitionDao builds for its list upsert. */
typealias ListUpsertCallable = SyncListWriter
