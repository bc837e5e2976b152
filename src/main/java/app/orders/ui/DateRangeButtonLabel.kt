/*
 * Supplies the text for the two buttons of a date range: mode 0 labels the start button and any
 * other mode labels the end button. Each branch runs the same skip check as the other Compose
 * lambdas and then emits a single y3_2.b text.
 */
package app.orders.ui

import Y.n0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.format.Formats
import java.time.LocalDate

class DateRangeButtonLabel(
    private val range: B5.e_2?,
    private val mode: Int
) : Function3<n0_2, n_2, Int, Unit> {
    override operator fun invoke(p1: n0_2, p2: n_2, p3: Int): Unit {
        val composer = p2
        val changed = p3
        when (mode) {
            0 -> {
                // With changed 16 and it.C() true, the call ends after it.P() and no text is
                // emitted; with changed 17 or 0, the text is always emitted.
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                // A null range shows the prompt Start wählen; otherwise the label is Ab followed
                // by range.start formatted by Formats.formatDate, so the label switches as soon as
                // a range exists.
                val text = if (range != null) "Ab ${Formats.formatDate(range.start)}" else "Start wählen"
                y3_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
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
                // Mirrors the start branch, using range.endInclusive, the prefix Bis and the
                // prompt Ende wählen.
                val text = if (range != null) "Bis ${Formats.formatDate(range.endInclusive)}" else "Ende wählen"
                y3_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            }
        }
        return Unit
    }
}
