/*
 * Maps a prepared order query to Kotlin values. call() opens a cursor through DbUtil with the
 * owning DAO's database, reads it as the kind selects, and closes it in finally whether mapping
 * succeeds or throws. Rows become entities in readOrder and readPosition, which look every column
 * up by name, so the SELECT's column order does not matter. Dates and string lists go through the
 * DAO's converters.
 */
package app.database.dao

import android.database.Cursor
import app.channel.DbUtil
import dbutil.CursorColumns
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.PositionType
import java.util.concurrent.Callable

/**
 * Runs one of the order reads, chosen by kind: 0 the first column of every row as strings, 1 the
 * first order or null, 2 the first column as Int, 3 the first column as Double, 4 every order, 5
 * every order position. Kinds 0, 1 and 5 are one-shot reads and release their query in call();
 * the observed kinds 2 to 4 run again on each change and release it in finalize().
 */
class OrderNumbersQuery(
    @JvmField val dao: OrderDaoImpl2,
    @JvmField val statement: H1.z_2,
    @JvmField val kind: Int,
) : Callable<Any?> {

    /**
     * On an empty result, kinds 2 and 3 yield 0 and 0.0 rather than null, so an empty table reads
     * as a count or sum of zero. Kind 1 yields null instead.
     */
    override fun call(): Any? {
        val cursor = DbUtil.query(dao.database, statement)
        try {
            return when (kind) {
                // A fresh cursor sits before the first row, so moveToNext visits every row. On an
                // empty cursor the loop never runs and the list stays empty.
                0 -> ArrayList<String>().also { while (cursor.moveToNext()) it.add(cursor.getString(0)) }
                // Only the first row is mapped; any further rows are ignored.
                1 -> if (cursor.moveToFirst()) readOrder(cursor) else null
                2 -> if (cursor.moveToFirst()) cursor.getInt(0) else 0
                3 -> if (cursor.moveToFirst()) cursor.getDouble(0) else 0.0
                4 -> ArrayList<OrderEntity>().also { while (cursor.moveToNext()) it.add(readOrder(cursor)) }
                else -> ArrayList<OrderPositionEntity>().also { while (cursor.moveToNext()) it.add(readPosition(cursor)) }
            }
        } finally {
            // Closing here keeps the cursor from staying open when mapping throws, for example on
            // an unknown status name.
            cursor.close()
            if (kind == 0 || kind == 1 || kind == 5) statement.release()
        }
    }

    /**
     * finalize runs only when the garbage collector reclaims this object, so observed statements
     * are released at no fixed time.
     */
    protected fun finalize() {
        if (kind in 2..4) statement.release()
    }

    /**
     * Only customerId, scheduledAt, assignedUserId, assignedEmployeeName, signedAt and completedAt
     * may be NULL. A NULL in any other text column throws NullPointerException at the !!. Status
     * and priority are stored as enum names, and valueOf throws IllegalArgumentException for an
     * unknown name. Any nonzero flag integer reads as true.
     */
    private fun readOrder(c: Cursor): OrderEntity {
        val converters = dao.converters
        return OrderEntity(
            uuid = c.text("uuid")!!,
            orderNumber = c.text("orderNumber")!!,
            customerId = c.text("customerId"),
            title = c.text("title")!!,
            description = c.text("description")!!,
            faultDescription = c.text("faultDescription")!!,
            status = OrderStatus.valueOf(c.text("status")!!),
            priority = OrderPriority.valueOf(c.text("priority")!!),
            scheduledAt = converters.toLocalDateTime(c.text("scheduledAt")),
            assignedUserId = c.text("assignedUserId"),
            assignedEmployeeName = c.text("assignedEmployeeName"),
            street = c.text("street")!!,
            postalCode = c.text("postalCode")!!,
            city = c.text("city")!!,
            country = c.text("country")!!,
            contactPhone = c.text("contactPhone")!!,
            contactEmail = c.text("contactEmail")!!,
            notes = c.text("notes")!!,
            discountPercent = c.getDouble(CursorColumns.indexOrThrow(c, "discountPercent")),
            totalNet = c.getDouble(CursorColumns.indexOrThrow(c, "totalNet")),
            totalVat = c.getDouble(CursorColumns.indexOrThrow(c, "totalVat")),
            totalGross = c.getDouble(CursorColumns.indexOrThrow(c, "totalGross")),
            isFinalized = c.getInt(CursorColumns.indexOrThrow(c, "isFinalized")) != 0,
            signedAt = c.longOrNull("signedAt"),
            completedAt = c.longOrNull("completedAt"),
            createdAt = c.getLong(CursorColumns.indexOrThrow(c, "createdAt")),
            updatedAt = c.getLong(CursorColumns.indexOrThrow(c, "updatedAt")),
            originDeviceId = c.text("originDeviceId")!!,
            isDeleted = c.getInt(CursorColumns.indexOrThrow(c, "isDeleted")) != 0,
        )
    }

    /**
     * Follows readOrder's rules. A NULL sourceTimeEntryIds, or one the converter maps to null,
     * becomes an empty list, while articleId stays nullable.
     */
    private fun readPosition(c: Cursor): OrderPositionEntity = OrderPositionEntity(
        uuid = c.text("uuid")!!,
        orderId = c.text("orderId")!!,
        articleId = c.text("articleId"),
        positionType = PositionType.valueOf(c.text("positionType")!!),
        name = c.text("name")!!,
        description = c.text("description")!!,
        quantity = c.getDouble(CursorColumns.indexOrThrow(c, "quantity")),
        unit = c.text("unit")!!,
        unitNetPrice = c.getDouble(CursorColumns.indexOrThrow(c, "unitNetPrice")),
        discountPercent = c.getDouble(CursorColumns.indexOrThrow(c, "discountPercent")),
        vatRate = c.getDouble(CursorColumns.indexOrThrow(c, "vatRate")),
        netTotal = c.getDouble(CursorColumns.indexOrThrow(c, "netTotal")),
        vatAmount = c.getDouble(CursorColumns.indexOrThrow(c, "vatAmount")),
        grossTotal = c.getDouble(CursorColumns.indexOrThrow(c, "grossTotal")),
        sortOrder = c.getInt(CursorColumns.indexOrThrow(c, "sortOrder")),
        isBilled = c.getInt(CursorColumns.indexOrThrow(c, "isBilled")) != 0,
        sourceTimeEntryIds = dao.converters.toStringList(c.text("sourceTimeEntryIds")) ?: emptyList(),
        createdAt = c.getLong(CursorColumns.indexOrThrow(c, "createdAt")),
        updatedAt = c.getLong(CursorColumns.indexOrThrow(c, "updatedAt")),
        originDeviceId = c.text("originDeviceId")!!,
        isDeleted = c.getInt(CursorColumns.indexOrThrow(c, "isDeleted")) != 0,
    )

    private fun Cursor.text(column: String): String? =
        CursorColumns.indexOrThrow(this, column).let { if (isNull(it)) null else getString(it) }

    /**
     * isNull is checked first because the Cursor contract leaves getLong's result on NULL
     * implementation-defined. A missing signedAt therefore becomes null rather than an arbitrary
     * number.
     */
    private fun Cursor.longOrNull(column: String): Long? =
        CursorColumns.indexOrThrow(this, column).let { if (isNull(it)) null else getLong(it) }
}
