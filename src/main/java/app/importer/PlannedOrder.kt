/*
 * Holds one parsed order row from an import, with its source row number, customer, address,
 * contact, schedule, priority and employee fields.
 */
package app.importer

import de.norvoto.pro.core.database.model.OrderPriority
import java.time.LocalDateTime
import java.util.Locale

data class PlannedOrder(
    val rowNumber: Int,
    val orderNumber: String,
    val customerName: String,
    val companyName: String,
    val street: String,
    val postalCode: String,
    val city: String,
    val phone: String,
    val email: String,
    val title: String,
    val faultDescription: String,
    val scheduledAt: LocalDateTime?,
    val priority: OrderPriority,
    val employeeName: String
) {
    /**
     * Customer "Ann", an empty company, street "Main St", postal code "10115", a null scheduledAt
     * and title "Leak" give "ann||main st|10115||leak"; time of day, phone, email and order number
     * never affect the key.
     */
    fun searchKey(): String {
        return listOf(
            customerName.lowercase(Locale.ROOT),
            companyName.lowercase(Locale.ROOT),
            street.lowercase(Locale.ROOT),
            postalCode.lowercase(Locale.ROOT),
            scheduledAt?.toLocalDate()?.toString().orEmpty(),
            title.lowercase(Locale.ROOT)
        ).joinToString("|")
    }
}
