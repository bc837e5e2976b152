package app.order

import kotlinx.coroutines.flow.update

/**
 * Marks the invoice as deleted and reloads the invoices of the current order.
 */
internal suspend fun OrderDetailViewModel.deleteInvoice(invoiceUuid: String) {
    invoiceDao.softDelete(System.currentTimeMillis(), invoiceUuid)
    // Without a loaded order, the invoice stays deleted but the list is not reloaded.
    val orderUuid = state.value.order?.uuid ?: return
    state.update {
        it.copy(
            invoices = invoiceDao.getByOrder(orderUuid),
            message = "Die Rechnung wurde gelöscht.",
        )
    }
}
