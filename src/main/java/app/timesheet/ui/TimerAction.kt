package app.timesheet.ui

import O6.F_2
import androidx.compose.runtime.b0_2
import androidx.lifecycle.S_2
import app.timesheet.StartTimer
import app.timesheet.StopTimer
import app.timesheet.TimesheetViewModel
import de.norvoto.pro.core.database.model.TimeCategory

/**
 * Stops the running timer, or selects the chosen category and starts the timer.
 */
class TimerAction(
    val isRunning: Boolean,
    val viewModel: TimesheetViewModel,
    val selectedCategory: b0_2<TimeCategory>,
) : () -> Any? {
    override fun invoke(): Any? {
        val viewModel = this.viewModel
        // Only one branch runs per click. A running timer is stopped and the category is left
        // untouched.
        if (isRunning) {
            F_2.y(S_2.i(viewModel), null, null, StopTimer(viewModel, null), 3)
        } else {
            val value = selectedCategory.value
            // The category is set before StartTimer is created and handed off, so starting sees
            // the chosen value.
            viewModel.categoryState.i(null, value)
            F_2.y(S_2.i(viewModel), null, null, StartTimer(viewModel, null), 3)
        }
        return Unit
    }
}
