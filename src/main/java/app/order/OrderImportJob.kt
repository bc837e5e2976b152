/*
 * Turns a checked import plan into stored orders in one batch. For each planned row it resolves a
 * customer through the service, picks or issues an order number, and builds an OPEN order. It then
 * inserts all orders at once and reports the counts through the service's shared state.
 */
package app.order

import app.importer.OrderImportPlan
import app.importer.PlannedOrder
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.OrderStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Creates one order per planned row, resolving or creating its customer,
 * and reports how many orders and new customers were created.
 */
internal class OrderImportJob(
    private val queries: OrderImportService,
    private val msgTemplate: OrderImportPlan
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One timestamp is taken for the whole run, so every order and new customer it creates
        // shares the same createdAt and updatedAt.
        val startedAt = System.currentTimeMillis()
        val deviceId = queries.deviceIdentity.getDeviceId()
        val imports = ArrayList<OrderEntity>()
        var createdCustomers = 0
        for (row in msgTemplate.orders as List<PlannedOrder>) {
            val match = queries.findOrCreateCustomer(row, startedAt, deviceId)
            // The flag is true only when a customer was newly created, and only those customers
            // are counted for the summary.
            if (match.second) {
                createdCustomers++
            }
            // The id is null when the row has neither a customer nor a company name, and the order
            // is then stored without a customer.
            val customerId = match.first?.uuid
            // Rows without an order number get the next one from the numbering service
            val number = if (row.orderNumber.isBlank()) {
                queries.documentNumberService.issueNumber(DocumentNumberType.ORDER)
            } else {
                row.orderNumber
            }
            imports.add(
                OrderEntity(
                    uuid = Ids.newUuid(),
                    orderNumber = number,
                    customerId = customerId,
                    title = row.title,
                    description = row.faultDescription,
                    faultDescription = row.faultDescription,
                    status = OrderStatus.OPEN,
                    priority = row.priority,
                    scheduledAt = row.scheduledAt,
                    assignedEmployeeName = row.employeeName.ifBlank { null },
                    street = row.street,
                    postalCode = row.postalCode,
                    city = row.city,
                    contactPhone = row.phone,
                    contactEmail = row.email,
                    createdAt = startedAt,
                    updatedAt = startedAt,
                    originDeviceId = deviceId
                )
            )
        }
        // Orders are written only after the loop, while customers are upserted inside it. If a row
        // throws, customers created so far stay stored but no order from this run is inserted.
        queries.orderDao.insertAll(imports)
        // The customer sentence is appended only when customers were created. For example, 5
        // orders with 2 new customers give "5 Aufträge wurden angelegt. 2 Kunden wurden neu
        // angelegt.", while 0 new customers leaves just the first sentence.
        val result = if (createdCustomers > 0) " $createdCustomers Kunden wurden neu angelegt." else ""
        queries.state.showImportResult(
            msgTemplate.toSummary(),
            "${imports.size} Aufträge wurden angelegt.$result"
        )
    }
}
