/*
 * Callbacks for user input: a date pair applied to the report filter, and an invoice status saved
 * through the order detail view model. FilterChangeHandler validates the range before it writes
 * filterState. InvoiceStatusChangeHandler runs the save in the view model's own scope.
 */
package app.orders.ui

import androidx.lifecycle.viewModelScope
import app.order.OrderDetailViewModel
import app.report.ReportViewModel
import app.statistics.DateRangePreset
import de.norvoto.pro.core.database.model.InvoiceStatus
import java.time.LocalDate
import kotlinx.coroutines.launch

internal class FilterChangeHandler(
    private val viewModel: ReportViewModel,
) : (LocalDate, LocalDate) -> Unit {
    override fun invoke(requestedStart: LocalDate, requestedEnd: LocalDate) {
        val filterState = viewModel.filterState
        // Equal dates pass, giving a one-day range; an inverted pair only sets the error message,
        // keeping the previous period and range.
        if (requestedStart.isAfter(requestedEnd)) {
            filterState.value = filterState.value.copy(
                message = "Das Ende des Zeitraums darf nicht vor dem Anfang liegen."
            )
        } else {
            // Period and range are set together so the CUSTOM preset always has the range it was
            // applied with.
            filterState.value = filterState.value.copy(
                period = DateRangePreset.CUSTOM,
                customRange = requestedStart..requestedEnd,
                message = ""
            )
        }
    }
}

internal class InvoiceStatusChangeHandler(
    private val viewModel: OrderDetailViewModel,
) : (String, InvoiceStatus) -> Unit {
    override fun invoke(invoiceId: String, status: InvoiceStatus) {
        // invoke returns at once; the caller gets no result or failure from the save.
        viewModel.viewModelScope.launch {
            viewModel.saveInvoiceStatus(invoiceId, status)
        }
    }
}
