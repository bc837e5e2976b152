/*
 * Click handler for the timer button. When isRunning is true it launches stopTimer; otherwise it
 * copies selectedCategory.value into categoryState and launches startTimer.
 */
package app.timesheet.ui

import androidx.compose.runtime.b0_2
import androidx.lifecycle.viewModelScope
import app.timesheet.startTimer
import app.timesheet.stopTimer
import kotlinx.coroutines.launch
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
        // isRunning is fixed at construction, so an instance acts on the state it was created
        // with.
        if (isRunning) {
            viewModel.viewModelScope.launch { stopTimer(viewModel) }
        } else {
            val value = selectedCategory.value
            // This write happens before the launch, so the category is already set when the
            // coroutine starts.
            viewModel.categoryState.value = value
            viewModel.viewModelScope.launch { startTimer(viewModel) }
        }
        return Unit
    }
}
