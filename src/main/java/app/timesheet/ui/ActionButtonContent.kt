/*
 * Draws the inside of one of three buttons, chosen by index. Each branch passes a first value to
 * Y1_2.a and then a label to y3_2.b, and active changes the label (and, for index 0, also the
 * first value). invoke casts o1 to the composer and o2 to the change flags, and returns Unit in
 * every branch.
 */
package app.timesheet.ui

import G2.V7_2
import G2.x8_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

/**
 * Content of the timer, guide and file-pick buttons; [index] selects the button, [active] its state.
 */
class ActionButtonContent(val active: Boolean, val index: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = o1 as n_2
                val changed = (o2 as Number).toInt()
                // When changed masked with 0x11 equals 16 and C() returns true, only P() runs and
                // nothing is drawn. For example, 16 or 48 qualify, while 17 gives 17 and always
                // draws.
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    val active = this.active
                    // Index 0 swaps both the first value and the label on active. Its label also
                    // carries the b_2.k modifier, while the other branches pass theirs to the
                    // Y1_2.a call instead.
                    Y1_2.a(if (active) x8_2.a() else H2.h.a(), null, null, 0L, composer, 48, 12)
                    y3_2.b(if (active) "Timer stoppen" else "Timer starten",
                        androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 8f, 0f, 0f, 0f, 14), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                }
            }
            1 -> {
                val composer = o1 as n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    Y1_2.a(H2.i_2.a(), null,
                        androidx.compose.foundation.layout.b_2.k(
                            androidx.compose.foundation.layout.c_2.m(x0.n_2.a, 18f), 0f, 0f, 2f, 0f, 11
                        ), 0L, composer, 432, 8)
                    y3_2.b(if (active) "Anleitung" else "Anleitung ansehen", null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                // Every index other than 0 and 1, negative ones included, lands here and shows the
                // file label.
                val composer = o1 as n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    Y1_2.a(V7_2.a(), null,
                        androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0f, 0f, 8f, 0f, 11), 0L, composer,
                        432, 8)
                    y3_2.b(if (active) "Datei wird gelesen ..." else "Datei auswählen", null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
        return Unit
    }
}
