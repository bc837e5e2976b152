/*
 * Keeps every argument of one TimerScreens.periodDialog call so the call can be run again later.
 * invoke passes the stored values back with the composer it receives, and the second argument is
 * ignored.
 */
package app.timesheet.ui

import app.collections.TimerScreens
import app.timetracking.TimePeriod

/** Der Neustart der Zeitraum-Karte ([TimerScreens.periodDialog]) mit ihren Argumenten und den ursprünglichen Änderungs-Bits. */
class PeriodDialogUpdate(
    private val category: TimePeriod,
    private val title: String,
    private val totalTime: String,
    private val billableTime: String,
    private val checked: Boolean,
    private val onCategorySelected: v5.k_2,
    private val onEnd: v5.a_2,
    private val onToggle: v5.a_2,
    private val onExport: v5.a_2,
    private val onSecondToggle: v5.a_2,
    private val onStart: v5.a_2,
    private val changed: Int,
    private val default: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The first argument must be a Composer, or the cast throws ClassCastException. The stored
        // change bits go on with bit 0 set (for example 6 becomes 7), and default goes on as
        // stored.
        TimerScreens.periodDialog(category, title, totalTime, billableTime, checked, onCategorySelected, onEnd, onToggle, onExport,
            onSecondToggle, onStart, composer as androidx.compose.runtime.Composer, androidx.compose.runtime.d_2.Y(changed or 1), default)
        return Unit
    }
}
