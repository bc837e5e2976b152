package app.demo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.DocumentDao
import app.database.dao.OrderDao
import app.demo2.DemoDataSeeder2
import app.security.DeviceStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** ViewModel exposing the demo data seeder to the UI. */
class DemoDataViewModel(
    private val demoDataSeeder: DemoDataSeeder2,
    private val deviceIdentity: DeviceStore,
    orderDao: OrderDao,
    documentDao: DocumentDao,
) : ViewModel() {

    companion object

    var seeded = false

    private val isSeeding = MutableStateFlow(false)
    private val lastMessage = MutableStateFlow("")
    private val lastError = MutableStateFlow("")

    /**
     * Nothing is emitted until every source flow has emitted once, so the initial state shows zero
     * counts. Upstream collection stops five seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<DemoUiState> = combine(
        combine(isSeeding, lastMessage, lastError) { seeding, msg, err ->
            Triple(seeding, msg, err)
        },
        combine(
            // orders and documents to compute counts
            orderDao.observeActiveOrders(),
            documentDao.observeDocuments(),
            CoroutineTaskLambda(0)::invoke,
        ),
    ) { status, counts ->
        val (orders, documents) = counts as Pair<*, *>
        DemoUiState(
            isSeeding = status.first,
            message = status.second,
            error = status.third,
            orderCount = (orders as List<*>).size,
            documentCount = (documents as List<*>).size,
        )
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            DemoUiState(isSeeding = false, message = "", error = "", orderCount = 0, documentCount = 0),
        )

    fun startSeeding() {
        // A call made while seeding is in progress returns without starting a second seed.
        if (isSeeding.value) return
        isSeeding.value = true
        // Clears the previous run's message and error before the new run.
        lastMessage.value = ""
        lastError.value = ""
        viewModelScope.launch {
            // isSeeding is reset only in onComplete. If it is never called, the flag stays true
            // and later calls to startSeeding are ignored.
            demoDataSeeder.seedDemoDataAndGetTemplates(
                onProgress = { },
                onComplete = { msg ->
                    lastMessage.value = msg
                    isSeeding.value = false
                },
            )
        }
    }
}
