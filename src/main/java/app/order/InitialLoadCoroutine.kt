/*
 * Keeps the view model's time transfer selection in step with the unbilled time entries and the
 * order on screen. Each new entry list or changed order UUID produces a new plan. Stage 0 of
 * UiStateEmitter then writes that plan into selections.
 */
package app.order

import app.database.dao.TimeEntryDaoImpl
import app.timetracking.TimeTransferPlan
import app.timetracking.TimeTransferPlanner
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class InitialLoadCoroutine(
    val viewModel: OrderDetailViewModel
) {
    suspend fun load() {
        val timeEntryFlow = (viewModel.timeEntryDao as TimeEntryDaoImpl).observeUnbilled()
        // distinctUntilChanged stops state edits that keep the same UUID from replanning the
        // transfer.
        val stateFlow = viewModel.state.map { it.order?.uuid }.distinctUntilChanged()
        // The plan of the order on screen; without an order it is empty.
        combine(timeEntryFlow, stateFlow) { entries, uuid -> if (uuid.isNullOrBlank()) TimeTransferPlan() else TimeTransferPlanner.planTransfer(uuid, entries) }
            .collect(UiStateEmitter(viewModel, 0))
    }
}
