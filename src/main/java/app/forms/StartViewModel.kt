/*
 * Merges the company, order, time-entry, form and outbox database streams and the first-start
 * choice into one `StateFlow` for the start screen. The seven database sources are first grouped
 * into three intermediate values, and those three then join `choiceFlow` in a four-way combine.
 * Any emission from any source rebuilds the whole `StartUiState`. The result is shared in
 * `viewModelScope` and starts from an all-empty state.
 */
package app.forms

import app.database.dao.CompanyDao
import app.database.dao.FormDao
import app.database.dao.OrderDao
import app.database.dao.OutboxDao
import app.database.dao.TimeEntryDao
import app.demo2.StartChoiceStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Only `settings` is kept as a public field. The DAOs are used once, while the flows are built,
 * and are not stored.
 */
internal class StartViewModel(
    companyDao: CompanyDao,
    orderDao: OrderDao,
    timeEntryDao: TimeEntryDao,
    outboxDao: OutboxDao,
    formDao: FormDao,
    @JvmField val settings: StartChoiceStore,
) : ViewModel() {

    /**
     * `combine` emits nothing until every source has emitted at least once, so `initialValue`
     * stays visible until then. Today's seconds use the clock only when the time-entry flows emit,
     * so that figure does not advance on its own while an entry runs.
     */
    val uiState: StateFlow<StartUiState> =
        combine(
            combine(
                companyDao.observeCompany(),
                orderDao.observeOpenCount(),
                orderDao.observeRevenue(),
            ) { company, openOrders, revenue ->
                AuftragsDaten(company, openOrders, revenue)
            },
            combine(
                timeEntryDao.observeRunning(),
                timeEntryDao.observeAll(),
            ) { running, allEntries ->
                ZeitDaten(
                    running,
                    TimeTracking.secondsOnLocalDay(
                        allEntries,
                        System.currentTimeMillis(),
                    ),
                )
            },
            combine(
                formDao.countActive(),
                outboxDao.observePendingCount(),
            ) { formCount, waitingOutbox ->
                formCount to waitingOutbox
            },
            settings.choiceFlow,
        ) { auftrag, zeit, counts, erststart ->
            val company = auftrag.company

            StartUiState(
                companyName = company?.companyName.orEmpty(),
                isCompanyConfigured = company?.let {
                    // A company counts as configured only when name, phone and email are all
                    // non-blank. For example, phone "" gives false, and a null company also gives
                    // false.
                    it.companyName.isNotBlank() && it.phone.isNotBlank() && it.email.isNotBlank()
                } ?: false,
                openOrders = auftrag.openOrders,
                runningSince = zeit.running?.startedAt,
                secondsToday = zeit.secondsToday,
                formCount = counts.first,
                waitingOutbox = counts.second,
                revenueBruto = auftrag.revenue,
                erststartOffen = !erststart.started,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = StartUiState(
                companyName = "",
                isCompanyConfigured = false,
                openOrders = 0,
                runningSince = null,
                secondsToday = 0,
                formCount = 0,
                waitingOutbox = 0,
                revenueBruto = 0.0,
                erststartOffen = false,
            ),
        )
}
