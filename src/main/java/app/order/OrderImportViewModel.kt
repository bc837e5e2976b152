/*
 * Builds the order list screen state by combining the stored orders, the stored customers and a
 * chosen status filter, and recomputes whenever any of them emits. setFilter writes the filter
 * into a state flow that drives this recomputation. The result is shared while collectors exist
 * and kept for five seconds after the last one leaves, starting from an empty, all-zero state.
 */
package app.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.CustomerDao
import app.database.dao.OrderDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import de.norvoto.pro.core.database.model.OrderStatus
import java.time.LocalDateTime

class OrderImportViewModel(
    orderDao: OrderDao,
    customerDao: CustomerDao,
) : ViewModel() {

    /**
     * Current status filter, where null means no filter; as a StateFlow it emits only on a changed
     * value, so setting the same status again does not recompute.
     */
    private val refreshTrigger = MutableStateFlow<OrderStatus?>(null)

    val uiState: StateFlow<OrderListUiState> =
        combine(
            orderDao.observeOrders(),
            customerDao.observeCustomers(),
            refreshTrigger,
        ) { orders, customers, status ->
            val now = System.currentTimeMillis()
            // Cut-off for the today count: any filtered order scheduled at or before this moment
            // counts, overdue ones included; at 10:00 an order due tomorrow 09:00 counts, one due
            // tomorrow 11:00 does not.
            val oneDayFromNow = LocalDateTime.now().plusDays(1)

            val activeOrders = orders.filter { order ->
                status == null || order.status == status
            }

            // Only orders and todayOrdersCount follow the filter; the other counters and the
            // revenue always cover every order.
            OrderListUiState(
                orders = activeOrders,
                newOrdersCount     = orders.count { it.status == OrderStatus.OPEN },
                todayOrdersCount   = activeOrders.count { it.scheduledAt != null && it.scheduledAt <= oneDayFromNow },
                assignedCount      = orders.count { it.status == OrderStatus.IN_PROGRESS },
                totalRevenue       = orders.filter { it.status == OrderStatus.COMPLETED }.sumOf { it.totalGross },
                lastSyncLabel      = null,
                completedCount     = orders.count { it.status == OrderStatus.COMPLETED },
                filter             = status,
            )
        }.stateIn(
            scope         = viewModelScope,
            started       = SharingStarted.WhileSubscribed(5_000),
            initialValue  = OrderListUiState(
                orders = emptyList(),
                newOrdersCount     = 0,
                todayOrdersCount   = 0,
                assignedCount      = 0,
                totalRevenue       = 0.0,
                lastSyncLabel      = null,
            ),
        )

    /** Shows only the orders of this status; null shows all. */
    fun setFilter(status: OrderStatus?) {
        refreshTrigger.value = status
    }
}
