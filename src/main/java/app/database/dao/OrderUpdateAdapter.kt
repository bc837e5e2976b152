/*
 * Binds orders or order positions into an UPDATE statement for Room's
 * EntityDeletionOrUpdateAdapter, which asks createQuery for the SQL and then calls bind for each
 * item before executing it. The kind given at construction selects both the table and the cast, so
 * one instance serves a single entity type. Every column is rewritten from the entity, and then
 * the entity's uuid is bound once more as the WHERE key. Values are encoded as in the insert
 * adapter: enums by name, booleans as 1 or 0, and dates and id lists as text from the owning DAO's
 * converters.
 */
package app.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity

/**
 * Update adapter for orders (kind 0) and order positions (any other kind).
 */
class OrderUpdateAdapter(
    database: RoomDatabase,
    private val dao: OrderDaoImpl2,
    private val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    /**
     * Kind 0 updates orders and anything else updates order_positions. OR ABORT makes a constraint
     * violation fail this statement and undo its own change; an entity whose uuid matches no row
     * changes nothing and raises no error.
     */
    override fun createQuery(): String = when (kind) {
        // The SET list has 29 columns, so the WHERE placeholder is index 30. The uuid is set to
        // the same value it is matched on, so this statement cannot change a row's uuid.
        0 -> "UPDATE OR ABORT `orders` SET `uuid` = ?,`orderNumber` = ?,`customerId` = ?,`title` = ?,`description` = ?,`faultDescription` = ?,`status` = ?,`priority` = ?,`scheduledAt` = ?,`assignedUserId` = ?,`assignedEmployeeName` = ?,`street` = ?,`postalCode` = ?,`city` = ?,`country` = ?,`contactPhone` = ?,`contactEmail` = ?,`notes` = ?,`discountPercent` = ?,`totalNet` = ?,`totalVat` = ?,`totalGross` = ?,`isFinalized` = ?,`signedAt` = ?,`completedAt` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
        else -> "UPDATE OR ABORT `order_positions` SET `uuid` = ?,`orderId` = ?,`articleId` = ?,`positionType` = ?,`name` = ?,`description` = ?,`quantity` = ?,`unit` = ?,`unitNetPrice` = ?,`discountPercent` = ?,`vatRate` = ?,`netTotal` = ?,`vatAmount` = ?,`grossTotal` = ?,`sortOrder` = ?,`isBilled` = ?,`sourceTimeEntryIds` = ?,`createdAt` = ?,`updatedAt` = ?,`originDeviceId` = ?,`isDeleted` = ? WHERE `uuid` = ?"
    }

    /**
     * A mismatched entity type fails the cast with ClassCastException; every index is bound on
     * each call because the statement is reused across the items of a batch.
     */
    override fun bind(statement: SupportSQLiteStatement, item: Any) {
        when (kind) {
            0 -> {
                val entity = item as OrderEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.orderNumber)
                val customerId = entity.customerId
                if (customerId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, customerId)
                }
                statement.bindString(4, entity.title)
                statement.bindString(5, entity.description)
                statement.bindString(6, entity.faultDescription)
                val converters = dao.converters
                // Status and priority are written by enum name, so renaming a constant changes the
                // text stored for it.
                val statusText = entity.status?.name
                if (statusText == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, statusText)
                }
                val priorityText = entity.priority?.name
                if (priorityText == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, priorityText)
                }
                // The converters turn the scheduled date-time into text; a null result is stored
                // as NULL.
                val scheduledAtStr = converters.formatDateTime(entity.scheduledAt)
                if (scheduledAtStr == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, scheduledAtStr)
                }
                val assignedUserId = entity.assignedUserId
                if (assignedUserId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, assignedUserId)
                }
                val assignedEmployeeName = entity.assignedEmployeeName
                if (assignedEmployeeName == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, assignedEmployeeName)
                }
                statement.bindString(12, entity.street)
                statement.bindString(13, entity.postalCode)
                statement.bindString(14, entity.city)
                statement.bindString(15, entity.country)
                statement.bindString(16, entity.contactPhone)
                statement.bindString(17, entity.contactEmail)
                statement.bindString(18, entity.notes)
                statement.bindDouble(19, entity.discountPercent)
                statement.bindDouble(20, entity.totalNet)
                statement.bindDouble(21, entity.totalVat)
                statement.bindDouble(22, entity.totalGross)
                // Booleans are stored as 1 or 0; signedAt and completedAt stay NULL when absent
                // rather than becoming a zero timestamp.
                statement.bindLong(23, if (entity.isFinalized) 1L else 0L)
                val signedAt = entity.signedAt
                if (signedAt == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindLong(24, signedAt)
                }
                val completedAt = entity.completedAt
                if (completedAt == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindLong(25, completedAt)
                }
                statement.bindLong(26, entity.createdAt)
                statement.bindLong(27, entity.updatedAt)
                statement.bindString(28, entity.originDeviceId)
                // Setting isDeleted to true here keeps the row in the table with the flag set
                // instead of removing it.
                statement.bindLong(29, if (entity.isDeleted) 1L else 0L)
                // WHERE clause key
                statement.bindString(30, entity.uuid)
            }
            else -> {
                // Order positions take this branch; articleId and positionType may be NULL, and
                // the other text columns are bound as strings.
                val entity = item as OrderPositionEntity
                statement.bindString(1, entity.uuid)
                statement.bindString(2, entity.orderId)
                val articleId = entity.articleId
                if (articleId == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, articleId)
                }
                val converters = dao.converters
                val positionTypeText = entity.positionType?.name
                if (positionTypeText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, positionTypeText)
                }
                statement.bindString(5, entity.name)
                statement.bindString(6, entity.description)
                statement.bindDouble(7, entity.quantity)
                statement.bindString(8, entity.unit)
                statement.bindDouble(9, entity.unitNetPrice)
                statement.bindDouble(10, entity.discountPercent)
                statement.bindDouble(11, entity.vatRate)
                statement.bindDouble(12, entity.netTotal)
                statement.bindDouble(13, entity.vatAmount)
                statement.bindDouble(14, entity.grossTotal)
                // sortOrder is widened from Int to Long for the integer bind.
                statement.bindLong(15, entity.sortOrder.toLong())
                statement.bindLong(16, if (entity.isBilled) 1L else 0L)
                // The time-entry ids become JSON text through the converters, or NULL when that
                // yields null.
                val timeEntryIdsJson = converters.toStringListJson(entity.sourceTimeEntryIds)
                if (timeEntryIdsJson == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, timeEntryIdsJson)
                }
                statement.bindLong(18, entity.createdAt)
                statement.bindLong(19, entity.updatedAt)
                statement.bindString(20, entity.originDeviceId)
                statement.bindLong(21, if (entity.isDeleted) 1L else 0L)
                // WHERE clause key
                statement.bindString(22, entity.uuid)
            }
        }
    }
}
