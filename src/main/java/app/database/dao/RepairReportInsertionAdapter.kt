/*
 * Generates INSERT statements from per-table column lists and supplies row values in the same
 * order. The update adapter shares these lists, so both write identical columns. The column list
 * sets both the SQL text and the placeholder count, and bindValues assigns the values to
 * consecutive indexes by their runtime type.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity

/**
 * Insert adapter for the tables whose rows need no type converter: type 0 companies, 1 customers,
 * any other type repair_reports. INSERT OR REPLACE, so a second write with the same uuid replaces
 * the row. Column order of the SQL and of [rowValues] must match.
 */
class RepairReportInsertionAdapter(
    database: H1.v_2,
    private val unused: Boolean,
    private val type: Int,
) : H1.j_2(database, 1) {
    /**
     * Emits one backquoted name and one ? per column. For type 1, the 18 customer columns give 18
     * placeholders, filled at indexes 1 to 18.
     */
    override fun d(): String {
        val columns = columnsOf(type)
        return "INSERT OR REPLACE INTO `${tableOf(type)}` (" + columns.joinToString(",") { "`$it`" } + ") VALUES (" + columns.joinToString(",") { "?" } + ")"
    }

    /**
     * rowValues picks its branch from the entity's class, not from type, so the entity must belong
     * to this adapter's table.
     */
    override fun g(statement: M1.j_2, entity: Any) = bindValues(statement, rowValues(entity), 1)

    companion object {
        // Any type other than 0 and 1 yields repair_reports, so types 2 and 7 behave alike.
        internal fun tableOf(type: Int): String = when (type) {
            0 -> "companies"
            1 -> "customers"
            else -> "repair_reports"
        }

        // Every list starts with uuid, which the update adapter relies on when it reads values[0].
        // A new column must be added here and at the same position in rowValues.
        internal fun columnsOf(type: Int): List<String> = when (type) {
            0 -> listOf("uuid", "companyName", "legalForm", "ownerName", "street", "postalCode", "city", "country", "phone", "email", "website", "bankName", "iban", "bic", "taxNumber", "vatId", "defaultVatRateStandard", "defaultVatRateReduced", "defaultVatRateZero", "isSmallBusiness", "logoPath", "logoUpdatedAt", "accentColorHex", "footerText", "updatedAt", "originDeviceId", "isDeleted")
            1 -> listOf("uuid", "customerNumber", "name", "companyName", "contactPerson", "street", "postalCode", "city", "country", "phone", "email", "vatId", "notes", "isActive", "createdAt", "updatedAt", "originDeviceId", "isDeleted")
            else -> listOf("uuid", "orderId", "faultDescription", "measures", "conditionBefore", "conditionAfter", "recommendation", "additionalWork", "createdByUserId", "createdByName", "createdAt", "updatedAt", "originDeviceId", "isDeleted")
        }

        /** The values of one row in the column order of [columnsOf]. */
        internal fun rowValues(entity: Any): List<Any?> = when (entity) {
            is CompanyEntity -> with(entity) {
                listOf(uuid, companyName, legalForm, ownerName, street, postalCode, city, country, phone, email, website, bankName, iban, bic, taxNumber, vatId, defaultVatRateStandard, defaultVatRateReduced, defaultVatRateZero, isSmallBusiness, logoPath, logoUpdatedAt, accentColorHex, footerText, updatedAt, originDeviceId, isDeleted)
            }
            is CustomerEntity -> with(entity) {
                listOf(uuid, customerNumber, name, companyName, contactPerson, street, postalCode, city, country, phone, email, vatId, notes, isActive, createdAt, updatedAt, originDeviceId, isDeleted)
            }
            else -> with(entity as RepairReportEntity) {
                // An entity that is neither a company nor a customer is cast to
                // RepairReportEntity, throwing ClassCastException otherwise.
                listOf(uuid, orderId, faultDescription, measures, conditionBefore, conditionAfter, recommendation, additionalWork, createdByUserId, createdByName, createdAt, updatedAt, originDeviceId, isDeleted)
            }
        }

        /** Binds the values from position [start] on: text, numbers, flags as 1 or 0, null as NULL. */
        internal fun bindValues(statement: M1.j_2, values: List<Any?>, start: Int) {
            values.forEachIndexed { i, v ->
                val index = start + i
                // Double is tested before the general Number case. Otherwise the Number branch
                // would catch it and toLong would truncate 19.5 to 19. Any other type is passed as
                // its toString text.
                when (v) {
                    null -> statement.Q4(index)
                    is String -> statement.M0(index, v)
                    is Boolean -> statement.n2(index, if (v) 1L else 0L)
                    is Double -> statement.C4(v, index)
                    is Number -> statement.n2(index, v.toLong())
                    else -> statement.M0(index, v.toString())
                }
            }
        }
    }
}
