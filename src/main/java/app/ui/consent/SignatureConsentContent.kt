/*
 * Emits a row that holds an icon and, beside it, a column with a German explanation: signing asks
 * the customer to consent to electronic delivery by e-mail, and that consent is logged with a
 * timestamp and signature. Each node is set up with the same call order: read Q_3 and n(),
 * materialize the modifier, call Y(), call m or h0, then set the measure policy, local map, key
 * hash and modifier.
 */
package app.ui.consent

import G2.j8_2

import L5.f_2

import Y.h
import Y.k_2
import Y.l0_2
import Y.v_2

import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2

object SignatureConsentContent : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as n_2
        // Only the low two bits of changed are compared. For example, changed=2 takes the P()
        // branch when C() is true, while changed=3 or 0 emits the content.
        if (((changedArgument as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
            composer.P()
        } else {
            val modifier = x0.n_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val defaultArrangement = k_2.a
            val rowMeasurePolicy = l0_2.b(h(8f), x0.b_2.D, composer, 6)
            val composerImpl = composer as q_2

            // Row node: icon next to the text column
            val rowKeyHash = composerImpl.Q_3
            val rowLocalMap = composerImpl.n()
            val rowMaterializedModifier = x0.a_2.d(composer, rowModifier)
            val nodeFactory = j_2.b
            composerImpl.Y()
            // composerImpl.P decides between m(nodeFactory) and h0(), and the same flag later
            // forces the key-hash update.
            if (composerImpl.P) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = j_2.f
            d_2.U(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = j_2.e
            d_2.U(composer, rowLocalMap, setLocalMap)
            val setKeyHash = j_2.g
            // f_2.r runs only when P is true or L() differs from the hash read at the start, so an
            // unchanged hash with P false skips it.
            if (composerImpl.P || composerImpl.L() != rowKeyHash) {
                f_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = j_2.d
            d_2.U(composer, rowMaterializedModifier, setModifier)

            val icon = j8_2.a()
            val localColorScheme = s0_2.a
            // The icon tint is field a of the object read through
            // composerImpl.l(localColorScheme), and field s of that same object colours the text
            // below.
            Y1_2.a(icon, null, null, (composerImpl.l(localColorScheme) as q0_2).a, composer, 48, 4)

            // Column node holding the explanation text
            val columnMeasurePolicy = v_2.a(k_2.c, x0.b_2.G, composer, 0)
            val columnKeyHash = composerImpl.Q_3
            val columnLocalMap = composerImpl.n()
            val columnMaterializedModifier = x0.a_2.d(composer, modifier)
            composerImpl.Y()
            if (composerImpl.P) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.h0()
            }
            d_2.U(composer, columnMeasurePolicy, setMeasurePolicy)
            d_2.U(composer, columnLocalMap, setLocalMap)
            if (composerImpl.P || composerImpl.L() != columnKeyHash) {
                f_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            d_2.U(composer, columnMaterializedModifier, setModifier)

            // The text style is field l of the object read through composerImpl.l(f4_2.a).
            val textStyle = (composerImpl.l(f4_2.a) as e4_2).l
            y3_2.b(
                "Beim Unterschriften wird der Kunde gefragt, ob er mit dem elektronischen Versand per E-Mail einverstanden ist. Diese Einwilligung wird mit Zeitstempel und Unterschrift protokolliert.",
                null,
                (composerImpl.l(localColorScheme) as q0_2).s,
                0L,
                null,
                f1.k_2.n,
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
                textStyle,
                composer,
                196614,
                0,
                65498
            )
            // These two q(true) calls pair with the two Y() calls for the row and the column, and
            // dropping one would leave them unequal.
            composerImpl.q(true)
            composerImpl.q(true)
        }
        return Unit
    }
}
