/*
 * Lets the UI start demo data seeding and follow its progress. Status flows for seeding, message
 * and error are combined with the active orders and the documents into one state. That state is
 * shared while observed and kept for five seconds after the last subscriber leaves. startSeeding
 * sets the status and hands the run to DemoLoader, which receives this view model.
 */
package app.demo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.DocumentDao
import app.database.dao.OrderDao
import app.demo2.DemoDataSeeder2
import app.security.DeviceStore
import de.norvoto.pro.core.database.entity.OrderEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** ViewModel exposing the demo data seeder to the UI. */
class DemoDataViewModel(
    val demoDataSeeder: DemoDataSeeder2,
    val deviceIdentity: DeviceStore,
    orderDao: OrderDao,
    documentDao: DocumentDao,
) : ViewModel() {

    companion object

    var seeded = false

    val isSeeding = MutableStateFlow(false)
    val lastMessage = MutableStateFlow("")
    val lastError = MutableStateFlow("")

    /**
     * Orders are counted only when their description contains "Demo-Auftrag", while every document
     * is counted.
     */
    val uiState: StateFlow<DemoUiState> = combine(
        combine(isSeeding, lastMessage, lastError) { seeding, msg, err ->
            Triple(seeding, msg, err)
        },
        combine(
            // orders and documents to compute counts
            orderDao.observeActiveOrders(),
            documentDao.observeDocuments(),
            ::Pair,
        ),
    ) { status, counts ->
        val (orders, documents) = counts as Pair<*, *>
        DemoUiState(
            status.first,
            status.second,
            status.third,
            (orders as List<OrderEntity>).count { it.description.contains("Demo-Auftrag") },
            (documents as List<*>).size,
        )
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            DemoUiState(false, "", "", 0, 0),
        )

    fun startSeeding() {
        // A call made while isSeeding is true returns at once without starting another run.
        if (isSeeding.value) return
        isSeeding.value = true
        // Message and error are cleared before the run so the UI shows nothing left over from an
        // earlier run.
        lastMessage.value = ""
        lastError.value = ""
        viewModelScope.launch {
            // DemoLoader resets isSeeding when it ends, on success and on failure.
            DemoLoader(this@DemoDataViewModel).run()
        }
    }
}
