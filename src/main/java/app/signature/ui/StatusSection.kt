/*
 * A composable lambda class whose untyped subject and extra fields are read with casts that depend
 * on variant. The label constructor always produces variant 1, storing the click callback in
 * subject and the label in extra. The other constructor takes its variant from the caller and
 * stores the change callback in extra, so it cannot serve variant 1, whose cast of extra to String
 * would fail. Variant 0 expects subject to be a List of strokes, and the chip branch compares
 * subject against OrderStatus entries.
 */
package app.signature.ui

import androidx.compose.material3.V2_2
import androidx.compose.material3.h0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.forms2.FormButtonContent
import de.norvoto.pro.core.database.model.OrderStatus
import app.annotation.AnnotationRenderer
import app.ui.forms.DeferredAction
import app.coroutines.intrinsics.G_2
import app.order.ui.OrderStatusLabel
import v5.k_2
import v5.o_2

// Shared composable lambda; variant 0 draws the card content, 1 a full-width button, other values the status chips.
class StatusSection : o_2 {
    /**
     * subject and extra hold different kinds of value per variant; invoke casts them accordingly.
     */
    val variant: Int
    val subject: Any?
    val flag: Boolean
    val extra: Any?

    constructor(label: String, flag: Boolean, onClick: v5.a_2) {
        variant = 1
        subject = onClick
        this.flag = flag
        extra = label
    }

    constructor(flag: Boolean, onChange: k_2, variant: Int, subject: Any?) {
        this.variant = variant
        this.subject = subject
        extra = onChange
        this.flag = flag
    }

    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any {
        when (variant) {
            0 -> {
                val content = composer as n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (content as q_2).C()) {
                    (content as q_2).P()
                } else {
                    // Full width, 190 tall when flag is true and 320 when it is false.
                    val modifierE: x0.q_2 = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f),
                        if (flag) OrderScreens.compactCanvasHeight else OrderScreens.canvasHeight
                    )
                    val onChange = extra as k_2
                    AnnotationRenderer.StrokeCanvas(subject as List<*>, onChange, modifierE, 0.0f, 0L, content, 0)
                }
                return G_2.a
            }
            1 -> {
                val content = composer as n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (content as q_2).C()) {
                    (content as q_2).P()
                } else {
                    val modifierC: x0.q_2 = androidx.compose.foundation.layout.c_2.c(x0.n_2.a, 1.0f)
                    // extra must be a String here, which only the label constructor guarantees.
                    val label: t0.a_2 = t0.f_2.b(501622193, FormButtonContent(extra as String, 2), content)
                    V2_2.b(subject as v5.a_2, modifierC, flag, null, null, null, null, null, null, label, content, 805306416, 504)
                }
                return G_2.a
            }
            else -> {
                val content = composer as n_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (content as q_2).C()) {
                    (content as q_2).P()
                } else {
                    // One chip per OrderStatus entry, in declaration order; a chip is selected
                    // only when subject is that same entry by reference, so a null or non-status
                    // subject leaves every chip unselected.
                    for (orderStatus in OrderStatus.entries) {
                        val selected = subject === orderStatus
                        val util = content as q_2
                        util.U(-1919005821)
                        val onChange = extra as k_2
                        // Each chip's click action is remembered in its own group, keyed on the
                        // callback and that status, and is built as a DeferredAction from onChange
                        // and the status.
                        val invalid = util.g(onChange) or util.g(orderStatus)
                        var cached = util.L()
                        if (invalid || cached === m_2.a) {
                            cached = DeferredAction(onChange, 27, orderStatus)
                            util.e0(cached)
                        }
                        val onClick = cached as v5.a_2
                        util.q(false)
                        h0_2.c(
                            selected, onClick, t0.f_2.b(-751250564, OrderStatusLabel(orderStatus, 1), util), null, flag,
                            null, null, null, null, null, null, null, util, 384, 0, 4072
                        )
                    }
                }
                return G_2.a
            }
        }
    }
}
