/*
 * Renders one of five pieces of an order form: an action for optional text, a switch between
 * content and an AreaGate, a customer picker, a date and time display with a row of two buttons,
 * and a net, tax and gross summary. Each constructor stores its arguments in the shared primary,
 * secondary and tertiary slots in its own layout. invoke casts those slots back according to
 * variant, so what a slot holds depends on which constructor ran. Every branch first runs the same
 * skip test on changedArg, then emits through the composer passed in, and returns unit.
 */
package app.forms3

import C4.ResetStateAction
import C4.ScreenAction
import app.util2.AppDropdownField as AppTextField
import app.util2.LockedAreaCard as AreaGate
import app.compose.ComposeNodeUpdater
import Y.l0_2
import Y.m0_2
import Y.o0_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b0_2
import app.auth.AreaType
import app.timesheet.ui.ActionButtonContent
import app.coroutines.intrinsics.G_2
import app.format.Formats
import app.order.ui.ActionSlots
import components.InfoComponents.LabeledValue
import java.time.LocalDateTime

/**
 * Composable content for several parts of the order form; [variant] selects which one
 * [invoke] renders and how [primary], [secondary], [tertiary] and [flag] are read.
 */
class InvoiceLambda : v5.n_2 {
    /**
     * Set by the constructor to a value from 0 to 4. invoke handles 0 to 3 in their own branches
     * and sends every other value, including 4, to the amount summary branch.
     */
    @JvmField
    val variant: Int

    /**
     * Depending on variant, holds the net amount, the optional text, the date-time, the selected
     * customer or the content lambda. invoke casts it back, so a value of the wrong type fails at
     * that cast.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val flag: Boolean

    /**
     * Depending on variant, holds the tax amount, the action callback, the left callback, the
     * customer list or the AreaType. tertiary holds, in the same order, the gross amount, the
     * result callback, the right callback, the selection callback or the state.
     */
    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    constructor(name: String, first: String, second: String, flag: Boolean) {
        // Amount summary: name is shown as net, first as tax and second as gross. flag picks the
        // tax label that cites § 19 UStG.
        variant = 4
        primary = name
        this.flag = flag
        secondary = first
        tertiary = second
    }

    /**
     * Optional-text action: when text is null nothing is drawn. flag is passed on to the button
     * content.
     */
    constructor(text: String?, onAction: v5.a_2, onResult: v5.k_2, flag: Boolean) {
        variant = 0
        primary = text
        secondary = onAction
        tertiary = onResult
        this.flag = flag
    }

    /**
     * Date row: flag sets enabled for both buttons together.
     */
    constructor(dateTime: LocalDateTime?, onLeft: v5.a_2, flag: Boolean, onRight: v5.a_2) {
        variant = 3
        primary = dateTime
        secondary = onLeft
        this.flag = flag
        tertiary = onRight
    }

    /**
     * Customer picker: the list goes into secondary and the selection into primary, which is not
     * the order of the arguments. flag is passed on to AppTextField.
     */
    constructor(customers: ArrayList<String>, selected: String, onSelected: v5.k_2, flag: Boolean) {
        variant = 2
        secondary = customers
        primary = selected
        tertiary = onSelected
        this.flag = flag
    }

    /**
     * Content switch: when flag is true, content is invoked directly. When it is false, an
     * AreaGate for area is shown, with a callback built from state.
     */
    constructor(flag: Boolean, content: t0.a_2, area: AreaType, state: b0_2<*>) {
        variant = 1
        this.flag = flag
        primary = content
        secondary = area
        tertiary = state
    }

    /**
     * The generic casts of the callback slots do not check their type arguments at run time, so a
     * callback of the wrong type only fails when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The remember steps compare impl.L() to this value by identity to decide whether a new
        // callback must be built.
        val empty: W_2 = androidx.compose.runtime.m_2.a
        val modifier: x0.n_2 = x0.n_2.a
        val flag = this.flag
        val unit = G_2.a
        val tertiary = this.tertiary
        val secondary = this.secondary
        val primary = this.primary
        when (variant) {
            0 -> {
                // When the low two bits of changedArg equal 2, the branch asks impl.C(). If that
                // returns true, it calls impl.P() and returns at once without drawing anything.
                // Every branch opens with this same test.
                val composer = composerArg as androidx.compose.runtime.n_2
                // Skip recomposition when nothing changed
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                val text = primary as String?
                if (text != null) {
                    val impl = composer as androidx.compose.runtime.q_2
                    // impl.U with this key is paired with the impl.q(false) below, and the
                    // remember steps sit between them. The two calls must stay balanced.
                    impl.U(-1247297221)
                    val onAction = secondary as v5.a_2
                    val actionChanged = impl.g(onAction)
                    val onResult = tertiary as v5.k_2
                    // The callback is rebuilt when impl.g reports a change for any of onAction,
                    // onResult or text, or when the slot holds the sentinel. Otherwise the stored
                    // ScreenAction is reused, so onClick stays the same object across passes.
                    val invalid = actionChanged or impl.g(onResult) or impl.g(text)
                    var remembered = impl.L()
                    if (invalid || remembered === empty) {
                        remembered = ScreenAction(onAction, onResult, text, 8)
                        // Stores the new ScreenAction so that the next pass finds it through
                        // impl.L().
                        impl.e0(remembered)
                    }
                    val onClick = remembered as v5.a_2
                    impl.q(false)
                    // The button content is a lambda under a fixed key that wraps
                    // ActionButtonContent(flag, 1).
                    V2_2.g(
                        onClick, null, false, null, null, null, null, null, null,
                        t0.f_2.b(-632562146, ActionButtonContent(flag, 1), impl), impl, 805306368, 510
                    )
                }
                return unit
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                // When flag is true, the content lambda is called with this composer and 0, and
                // nothing else is drawn.
                if (flag) {
                    val impl = composer as androidx.compose.runtime.q_2
                    impl.U(405595054)
                    (primary as t0.a_2).invoke(impl, 0)
                    impl.q(false)
                } else {
                    val impl = composer as androidx.compose.runtime.q_2
                    impl.U(405636873)
                    impl.U(705824424)
                    // No input is compared here. ResetStateAction(tertiary, 22) is built only when
                    // the slot holds the sentinel, and on later passes the first instance is kept.
                    var remembered = impl.L()
                    if (remembered === empty) {
                        remembered = ResetStateAction(tertiary as b0_2<*>, 22)
                        impl.e0(remembered)
                    }
                    val onClick = remembered as v5.a_2
                    impl.q(false)
                    // The two impl.q(false) calls match the two impl.U calls above: one closes
                    // after the remember step and one after AreaGate.
                    AreaGate(secondary as AreaType, onClick, null, impl, 48, 4)
                    impl.q(false)
                }
                return unit
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                val customers = secondary as ArrayList<String>
                // An empty list shows a fixed notice instead of the picker, so the selection
                // callback is never offered.
                if (customers.isEmpty()) {
                    val impl = composer as androidx.compose.runtime.q_2
                    impl.U(1527948057)
                    val style: a1.K_2 = (impl.l(f4_2.a) as e4_2).k
                    y3_2.b(
                        "Es ist noch kein Kunde angelegt. Der Auftrag kann auch ohne Kunde gef\u00fchrt werden.",
                        null, (impl.l(s0_2.a) as q0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, style, impl, 6, 0, 65530
                    )
                    impl.q(false)
                } else {
                    val impl = composer as androidx.compose.runtime.q_2
                    impl.U(1528256011)
                    // The constructor types the selection as a non-null String, so this cast does
                    // not need a null check.
                    val selected = primary as String
                    // A blank selection falls back to the first customer
                    AppTextField(
                        "Kunde ausw\u00e4hlen", customers,
                        if (L6.p.I(selected)) kotlin.collections.m_2.G(customers) as String else selected,
                        tertiary as v5.k_2, null, null, this.flag, impl, 6, 48
                    )
                    impl.q(false)
                }
                return unit
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                // A null date-time still draws both labels: the date goes to Formats.formatDate as
                // null, and the time becomes "-".
                val dateTime = primary as LocalDateTime?
                LabeledValue("Datum", Formats.formatDate(dateTime?.toLocalDate()), null, composer, 6)
                val time = dateTime?.format(Formats.timeFormatter) ?: "-"
                LabeledValue("Uhrzeit", time, null, composer, 6)
                // The full-width modifier and the measure policy built here are written into the
                // row node that is set up below.
                val rowModifier: x0.q_2 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val measurePolicy: m0_2 = l0_2.b(Y.h(8), x0.b_2.D, composer, 6)
                val impl = composer as androidx.compose.runtime.q_2
                val keyHash = impl.Q_3
                val locals: androidx.compose.runtime.m0_2 = impl.n()
                val materialized: x0.q_2 = x0.a_2.d(composer, rowModifier)
                val factory: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.b
                // These calls must keep this order: impl.Y(); then impl.m(factory) if impl.P is
                // true, or impl.h0() otherwise; then the three d_2.U writes and the key-hash
                // check; then the children; and finally impl.q(true).
                impl.Y()
                if (impl.P) {
                    impl.m(factory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.d_2.U(composer, measurePolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composer, locals, androidx.compose.ui.node.j_2.e)
                val setKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j_2.g
                // The key hash is written when impl.P is true or when impl.L() differs from
                // keyHash. An unchanged hash is not written again.
                if (impl.P || !kotlin.jvm.internal.q_2.a(impl.L(), keyHash)) {
                    ComposeNodeUpdater.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
                val rowScope: o0_2 = o0_2.a
                // Both buttons get the same rowScope.b(modifier, 1.0f, true) modifier and the same
                // enabled value, so they are laid out and enabled alike.
                val leftModifier: x0.q_2 = rowScope.b(modifier, 1.0f, true)
                val leftLabel: t0.a_2 = ActionSlots.ComposableAction12
                val onLeft = secondary as v5.a_2
                val enabled = this.flag
                V2_2.f(onLeft, leftModifier, enabled, null, null, null, null, null, null, leftLabel, composer, 805306368, 504)
                val rightModifier: x0.q_2 = rowScope.b(modifier, 1.0f, true)
                val rightLabel: t0.a_2 = ActionSlots.ComposableAction13
                V2_2.f(tertiary as v5.a_2, rightModifier, enabled, null, null, null, null, null, null, rightLabel, composer, 805306368, 504)
                // Closes the node started by impl.Y() with true, while the other branches close
                // their groups with false.
                impl.q(true)
                return unit
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.n_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as androidx.compose.runtime.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                // Net and tax are shown as the strings passed in, with no formatting here. For
                // example, with flag false the tax row reads "Umsatzsteuer" followed by secondary,
                // and with flag true its label cites § 19 UStG.
                LabeledValue("Netto", primary as String, null, composer, 6)
                LabeledValue(if (flag) "Umsatzsteuer (\u00a7 19 UStG)" else "Umsatzsteuer", secondary as String, null, composer, 0)
                val rowModifier: x0.q_2 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // This uses the same node sequence as the date row, but with the arrangement
                // Y.k_2.g in place of Y.h(8).
                val measurePolicy: m0_2 = l0_2.b(Y.k_2.g, x0.b_2.D, composer, 6)
                val impl = composer as androidx.compose.runtime.q_2
                val keyHash = impl.Q_3
                val locals: androidx.compose.runtime.m0_2 = impl.n()
                val materialized: x0.q_2 = x0.a_2.d(composer, rowModifier)
                val factory: androidx.compose.ui.node.i_2 = androidx.compose.ui.node.j_2.b
                impl.Y()
                if (impl.P) {
                    impl.m(factory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.d_2.U(composer, measurePolicy, androidx.compose.ui.node.j_2.f)
                androidx.compose.runtime.d_2.U(composer, locals, androidx.compose.ui.node.j_2.e)
                val setKeyHash: androidx.compose.ui.node.h = androidx.compose.ui.node.j_2.g
                if (impl.P || !kotlin.jvm.internal.q_2.a(impl.L(), keyHash)) {
                    ComposeNodeUpdater.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d_2.U(composer, materialized, androidx.compose.ui.node.j_2.d)
                val typographyLocal: V0_2 = f4_2.a
                val styleComposer = composer as androidx.compose.runtime.q_2
                val labelStyle: a1.K_2 = (styleComposer.l(typographyLocal) as e4_2).h
                // The gross label and its value both take style h from the same typography local.
                // They differ only in the weight argument, f1.k_2.q for the label and f1.k_2.r for
                // the value, and in the flags passed with it.
                y3_2.b(
                    "Brutto", null, 0L, 0L, null, f1.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, 196614, 0, 65502
                )
                val valueStyle: a1.K_2 = (styleComposer.l(typographyLocal) as e4_2).h
                val bold: f1.k_2 = f1.k_2.r
                y3_2.b(
                    tertiary as String, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle,
                    composer, 196608, 0, 65502
                )
                // Closes the gross row, whose children are the label and the value.
                impl.q(true)
                return unit
            }
        }
    }
}
