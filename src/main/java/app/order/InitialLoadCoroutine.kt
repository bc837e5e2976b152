package app.order

import app.database.dao.TimeEntryDaoImpl
import app.planning.TransferPlanTransform
import kotlinx.coroutines.flow.combine

class InitialLoadCoroutine(
    val viewModel: OrderDetailViewModel
) {
    /**
     * Suspends while collecting. Each combined value reaches stage 0 and replaces the selections.
     */
    suspend fun load() {
        val timeEntryFlow = (viewModel.timeEntryDao as TimeEntryDaoImpl).observeUnbilled()
        val stateFlow = R6.P_2.h(R6.j_2(viewModel.state, 3))
        combine(timeEntryFlow, stateFlow, TransferPlanTransform(3, null, 2))
            .collect(UiStateEmitter(viewModel, 0))
    }
}
