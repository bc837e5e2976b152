package app.order

import app.database.dao.DbUpdateCallable
import app.database.dao.InvoiceDaoImpl
import de.norvoto.pro.core.database.model.InvoiceStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Rechnungsstatus setzen und die Rechnungen des Auftrags neu laden. */
    internal suspend fun InvoiceStatusLoader(
        deps: OrderDetailViewModel,
        orderId: String,
        status: InvoiceStatus,
    ) {
        val dao = deps.invoiceDao as InvoiceDaoImpl
        val now = System.currentTimeMillis()
        val update = DbUpdateCallable(dao, status, now, orderId, 0)

        // Inside an open transaction the update runs on the current thread. Otherwise it moves to
        // the IO dispatcher.
        if (dao.database.isOpen && dao.database.inTransaction()) {
            update.call()
        } else {
            withContext(Dispatchers.IO) { update.call() }
        }
        // Rechnungen des aktuellen Auftrags neu laden und in den State übernehmen.
        val orderUuid = deps.state.value.order?.uuid ?: return
        deps.state.update { current ->
            current.copy(invoices = dao.findByOrderId(orderUuid))
        }
    }
