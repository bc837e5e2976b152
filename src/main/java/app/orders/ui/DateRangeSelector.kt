/*
 * Handles a date picked for one end of a range. It closes the picker through showPicker.value and
 * reports a start and an end that never run backwards.
 */
package app.orders.ui

import androidx.compose.runtime.b0_2
import java.time.LocalDate

class DateRangeSelector(
    private val range: B5.e_2?,
    private val onRangeChanged: kotlin.Function2<LocalDate, LocalDate, Unit>,
    private val showPicker: b0_2<Any?>,
    private val mode: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val selectedDate = p1 as LocalDate
        when (mode) {
            0 -> {
                showPicker.value = false
                val fallbackEnd = range?.endInclusive ?: selectedDate
                // Mode 0 sets the start, and an end before it is pulled up: with a range from the
                // 10th to the 20th, picking the 25th reports the 25th to the 25th.
                val safeEnd = if (fallbackEnd.isBefore(selectedDate)) selectedDate else fallbackEnd
                onRangeChanged.invoke(selectedDate, safeEnd)
            }

            else -> {
                showPicker.value = false
                val fallbackStart = range?.start ?: selectedDate
                // Other modes set the end, and a start after it is pulled down to the picked date.
                val safeStart = if (fallbackStart.isAfter(selectedDate)) selectedDate else fallbackStart
                onRangeChanged.invoke(safeStart, selectedDate)
            }
        }
    }
}
