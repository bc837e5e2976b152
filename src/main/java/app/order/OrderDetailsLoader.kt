/*
 * Loads everything the order detail screen needs and writes one of three outcomes into the shared
 * state. It first reads company settings, all articles, non-deleted customers and three previewed
 * document numbers. It then writes a fresh draft order, an error for an order that cannot be
 * found, or the stored order with its positions, customer, delivery notes and invoices. The draft
 * and error outcomes assign a whole new state. Only the found order is merged into the existing
 * state.
 */
package app.order

import androidx.sqlite.db.SupportSQLiteCompat
import app.database.dao.CustomerDaoImpl
import app.database.dao.CustomerQueryTask
import app.database.dao.OrderDaoImpl2
import app.database.dao.OrderNumbersQuery
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import kotlinx.coroutines.flow.update

/**
 * Builds the complete detail-screen state for one order and publishes it to repositories.state; a
 * found order keeps the documents and signatures the collectors have already put there.
 */
class OrderDetailsLoader(
    private val repositories: OrderDetailViewModel,
    private val orderUuid: String
) {
    /**
     * The shared lookups run before the branch on orderUuid, so the draft and found outcomes both
     * carry the same articles, customers and company settings.
     */
    suspend fun load() {
        val company = repositories.companyDao.findCompany()
        // Comparing with true turns a missing company or a null flag into false.
        val smallBusiness = company?.isSmallBusiness == true
        // Falls back to 19.0 when there is no company or its standard rate is null.
        val defaultVat = company?.defaultVatRateStandard ?: 19.0

        val articles = repositories.articleDao.getAllArticles()
        // The cast throws ClassCastException if customerDao is any other implementation.
        val customerDao = repositories.customerDao as CustomerDaoImpl
        // Skips deleted customers and sorts by name regardless of case, so "anna" comes before
        // "Bernd".
        val customersQuery = H1.g_2.a(
            0,
            "SELECT * FROM customers WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC"
        )
        val customers = H1.g_2.c<List<CustomerEntity>>(
            customerDao.database,
            SupportSQLiteCompat.Api16Impl.createCancellationSignal(),
            CustomerQueryTask(customerDao, customersQuery, 2)
        )
        val nextOrder = repositories.documentNumberService.previewNumber(
            DocumentNumberType.ORDER
        )
        val nextDeliveryNote = repositories.documentNumberService.previewNumber(
            DocumentNumberType.DELIVERY_NOTE
        )
        val nextInvoice = repositories.documentNumberService.previewNumber(
            DocumentNumberType.INVOICE
        )

        // An empty or whitespace-only uuid such as "  ", or the literal "neu", starts a new draft
        // instead of a database lookup.
        if (orderUuid.isBlank() || orderUuid == "neu") {
            // One timestamp is read once, so createdAt and updatedAt start out equal.
            val now = System.currentTimeMillis()
            // Assigning value replaces the whole state, so any documents or signatures already
            // written by the collectors are dropped here.
            repositories.state.value =
                app.order.OrderDetailUiState(
                    order =
                        OrderEntity(
                            uuid = Ids.newUuid(),
                            orderNumber = "",
                            title = "",
                            status = OrderStatus.OPEN,
                            priority = OrderPriority.NORMAL,
                            createdAt = now,
                            updatedAt = now,
                            originDeviceId =
                                repositories.deviceIdentity.deviceId()
                        ),
                    articles = articles,
                    customers = customers,
                    isNew = true,
                    isSmallBusiness = smallBusiness,
                    defaultVatRate = defaultVat,
                    nextOrderNumber = nextOrder,
                    nextDeliveryNoteNumber = nextDeliveryNote,
                    nextInvoiceNumber = nextInvoice,
                    message = "Neuer Auftrag. Bitte den Kunden und den Termin eintragen."
                )
            // Returning here means no order lookup runs for a draft.
            return
        }

        // Reached only for a non-blank uuid other than "neu".
        val order = repositories.orderDao.findByUuid(orderUuid)
        if (order == null) {
            // The error state leaves the order, positions and customer at the defaults of
            // OrderDetailUiState.
            repositories.state.value =
                app.order.OrderDetailUiState(
                    articles = articles,
                    customers = customers,
                    isNew = false,
                    isSmallBusiness = smallBusiness,
                    defaultVatRate = defaultVat,
                    errorText = "Der Auftrag wurde nicht gefunden. Möglicherweise wurde er zwischenzeitlich gelöscht."
                )
            return
        }

        val orderDao = repositories.orderDao as OrderDaoImpl2
        // Selects this order's non-deleted positions in ascending sortOrder.
        val positionsQuery = H1.g_2.a(
            1,
            "SELECT * FROM order_positions WHERE orderId = ? AND isDeleted = 0 ORDER BY sortOrder ASC"
        )
        positionsQuery.M0(1, orderUuid)
        val positions = H1.g_2.c<List<OrderPositionEntity>>(
            orderDao.database,
            SupportSQLiteCompat.Api16Impl.createCancellationSignal(),
            OrderNumbersQuery(orderDao, positionsQuery, 5) // kind 5: order positions, one-shot
        )
        // Runs only when the order has a customerId; otherwise customer stays null. LIMIT 1 yields
        // at most one row.
        val customer = order.customerId?.let { customerId ->
            val customerQuery = H1.g_2.a(1, "SELECT * FROM customers WHERE uuid = ? LIMIT 1")
            customerQuery.M0(1, customerId)
            H1.g_2.c<CustomerEntity?>(
                customerDao.database,
                SupportSQLiteCompat.Api16Impl.createCancellationSignal(),
                CustomerQueryTask(customerDao, customerQuery, 0)
            )
        }
        val deliveryNotes = repositories.deliveryNoteDao.findByOrderId(orderUuid)
        val invoices = repositories.invoiceDao.findByOrderId(orderUuid)

        // update applies the copy atomically and reruns it if another writer changed the state in
        // between, so collector updates are not lost.
        repositories.state.update {
            it.copy(
                order = order,
                positions = positions,
                customer = customer,
                deliveryNotes = deliveryNotes,
                invoices = invoices,
                articles = articles,
                customers = customers,
                isNew = false,
                isSmallBusiness = smallBusiness,
                defaultVatRate = defaultVat,
                nextOrderNumber = nextOrder,
                nextDeliveryNoteNumber = nextDeliveryNote,
                nextInvoiceNumber = nextInvoice
            )
        }
    }
}
