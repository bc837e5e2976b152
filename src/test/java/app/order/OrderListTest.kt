package app.order

import android.os.Looper
import androidx.room.Room
import app.converters.AppMigrations
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order list (SwitchingProvider2 case 4): counters over all orders, the list by status. */
@RunWith(RobolectricTestRunner::class)
class OrderListTest {
    @Test
    fun countersAndStatusFilter() = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        fun order(id: String, status: OrderStatus, gross: Double = 0.0) =
            OrderEntity(uuid = id, orderNumber = id, title = id, status = status, totalGross = gross, createdAt = 1, updatedAt = 1, originDeviceId = "dev")
        db.getOrderDao().insertAll(listOf(order("A1", OrderStatus.OPEN), order("A2", OrderStatus.OPEN), order("A3", OrderStatus.IN_PROGRESS), order("A4", OrderStatus.COMPLETED, 119.0)))
        val vm = OrderImportViewModel(db.getOrderDao(), db.getCustomerDao())
        vm.viewModelScope.launch { vm.uiState.collect {} }
        fun await(condition: (OrderListUiState) -> Boolean): OrderListUiState {
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition(vm.uiState.value)) return vm.uiState.value
                Thread.sleep(10)
            }
            throw AssertionError(vm.uiState.value.toString())
        }
        val all = await { it.orders.size == 4 }
        assertEquals(listOf(2, 1, 1), listOf(all.openCount, all.inProgressCount, all.completedCount))
        assertEquals(119.0, all.totalRevenue, 0.0)
        vm.setFilter(OrderStatus.OPEN)
        assertEquals(setOf("A1", "A2"), await { it.filter == OrderStatus.OPEN && it.orders.size == 2 }.orders.map { it.uuid }.toSet())
        db.close()
    }
}
