/*
 * Emits a text field followed by an options list on the N1_2 receiver each time invoke runs. The
 * field is given title, the expanded flag, selectedValue and hint, plus a trailing part built from
 * selectedState. The list then receives the current selectedState value, a dismiss action and an
 * OptionsContent built over options and onOptionSelected. selectedState feeds the trailing part,
 * the list flag, the dismiss action and the options content, so all four work on one shared value.
 */
package app.forms3

import app.handlers.ValueHandler
import app.menus.OptionsContent
import app.widgets.StateAction
import app.widgets.StateContent

import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.J2_2
import androidx.compose.material3.M1_2
import androidx.compose.material3.N1_2
import androidx.compose.material3.P1_2
import androidx.compose.material3.R1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.m_2
import androidx.compose.runtime.q_2

/**
 * Callable that takes an N1_2 receiver, a q_2 and an Int flag word; invoke only reads the
 * constructor values and never replaces them.
 */
class DropdownField(
    val title: String,
    val expanded: Boolean,
    val selectedValue: String,
    val selectedState: MutableState<Boolean>,
    val hint: String,
    val options: List<String>,
    val onOptionSelected: (String) -> Unit
) : Function3<N1_2, q_2, Int, Unit> {
    override fun invoke(p1: N1_2, p2: q_2, p3: Int) {
        val box = p1
        val composer = p2
        val changed = p3
        var value = changed
        // When bits 6 of changed are unset, they are filled in from box: 4 if the g or i check on
        // composer passes, else 2, with bit 8 choosing i over g. For changed = 0 and g true, value
        // becomes 4.
        if ((value and 6) == 0) {
            value = value or if ((value and 8) == 0) {
                if (composer.g(box)) 4 else 2
            } else {
                if (composer.i(box)) 4 else 2
            }
        }
        // The body runs unless the masked bits equal 18 and C() returns true. For value 4, 4 and
        // 0x13 is 0, so the body always runs.
        if ((value and 0x13) != 18 || !composer.C()) {
            val focusModifier = androidx.compose.ui.focus.a_2.a(box.a)
            val anchor = M1_2(0, box.g, box.h_2, box.b)
            val fieldModifier = c_2.c(
                focusModifier.i(
                    Y0.m_2.b(
                        P0.y_2.a(x0.n_2.a, anchor, R1_2(anchor, null)),
                        false,
                        P1_2(box.b, box.c, box.d, box.e, anchor, box.f)
                    )
                ),
                1f
            )
            composer.U(619396895)
            var rememberedHandler = composer.L()
            val empty = m_2.a
            // ValueHandler(20) is built and passed to e0 only when L() yields the marker m_2.a;
            // otherwise the instance from L() is reused. Either way the U call is closed by
            // q(false) before any content is built.
            if (rememberedHandler == empty) {
                rememberedHandler = ValueHandler(20)
                composer.e0(rememberedHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = rememberedHandler as (String) -> Unit
            composer.q(false)
            val labelContent = t0.f_2.b(-1167260371, TextContent(selectedValue, 0), composer)
            val trailingContent = t0.f_2.b(-932897104, StateContent(selectedState, 20), composer)
            val hintContent = t0.f_2.b(328255232, TextContent(hint, 1), composer)
            J2_2.b(
                title, onValueChange, fieldModifier, expanded, true, null, labelContent, null, null, trailingContent,
                null, null, hintContent, false, null, null, null, false, 0, 0, null, null, null, composer,
                806903856, 384, 0, 8383904
            )
            val zValue = selectedState.value
            composer.U(619413713)
            var rememberedDismiss = composer.L()
            // The dismiss action follows the same pattern under its own key: one StateAction over
            // selectedState is created only when L() yields the marker.
            if (rememberedDismiss == empty) {
                rememberedDismiss = StateAction(selectedState, 23)
                composer.e0(rememberedDismiss)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = rememberedDismiss as () -> Unit
            composer.q(false)
            // The last argument carries value shifted left by three: for value 4, (4 shl 3) and
            // 0x70 is 32, and ORing with 6 gives 38.
            box.a(
                zValue, onDismiss, null, null, false, null, 0L, 0f, 0f, null,
                t0.f_2.b(958134793, OptionsContent(options, onOptionSelected, selectedState, 1), composer),
                composer, 48, 6 or ((value shl 3) and 0x70)
            )
        } else {
            composer.P()
        }
    }
}
