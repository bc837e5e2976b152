/*
 * Compose content for a date picker dialog. Unless it skips, it passes datePickerState to v1_2.b
 * with every other argument left null or false. The two mode branches are identical.
 */
package app.orders.ui

import Y.y_2
import androidx.compose.material3.v1_2
import androidx.compose.material3.w1_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

class DatePickerDialogContent(
    private val datePickerState: w1_2,
    private val mode: Int
) : Function3<y_2, n_2, Int, Unit> {
    override operator fun invoke(p1: y_2, p2: n_2, p3: Int): Unit {
        val composer = p2
        val changed = p3
        when (mode) {
            0 -> {
                // The skip path is taken only when changed masked with 17 equals 16 and it.C()
                // returns true; then it.P() runs and nothing else is emitted. For example, changed
                // 16 qualifies, while 17 or 0 never does.
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                v1_2.b(
                    datePickerState,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    composer,
                    0
                )
            }

            else -> {
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                v1_2.b(
                    datePickerState,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    composer,
                    0
                )
            }
        }
        return Unit
    }
}
