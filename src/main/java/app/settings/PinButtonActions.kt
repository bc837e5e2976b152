/*
 * Supplies three reusable composable label lambdas for the PIN and reset buttons, picked by arity:
 * "PIN setzen" (set PIN), "PIN entfernen" (remove PIN) and "Einstellungen zurücksetzen" (reset
 * settings). Each takes the composer from the second argument and an Int flag word from the third,
 * and ignores the first. It passes its label to y3_2.b, or calls q_2.P() when the flag test passes
 * and q_2.C() returns true.
 */
package app.settings

import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

import f1.k_2

class PinButtonActions(@JvmField val arity: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        when (arity) {
            0 -> {
                val composer = arg1 as n_2
                // Example: flags 16 give (16 and 17) = 16, so q_2.C() decides. Flags 17 or 0 give
                // 17 or 0, so the label call runs and q_2.C() is never called.
                val it = (arg2 as java.lang.Number).intValue()
                // The label is only emitted when the composer cannot skip this group.
                if ((it and 17) != 16 || !(composer as q_2).C()) {
                    y3_2.b("PIN setzen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }
            1 -> {
                val composer = arg1 as n_2
                val it = (arg2 as java.lang.Number).intValue()
                if ((it and 17) != 16 || !(composer as q_2).C()) {
                    y3_2.b("PIN entfernen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }
            else -> {
                val composer = arg1 as n_2
                val it = (arg2 as java.lang.Number).intValue()
                if ((it and 17) != 16 || !(composer as q_2).C()) {
                    // Unlike the other two labels, this call also passes k_2.p and different
                    // trailing integer arguments.
                    y3_2.b("Einstellungen zurücksetzen", null, 0L, 0L, null, k_2.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                } else {
                    (composer as q_2).P()
                }
                return Unit
            }
        }
    }

    /**
     * There is one shared instance per label. Instances hold only arity, so reusing them carries
     * no per-call state.
     */
    companion object {
        @JvmField
        val setPin: PinButtonActions = PinButtonActions(0)

        @JvmField
        val removePin: PinButtonActions = PinButtonActions(1)

        @JvmField
        val resetSettings: PinButtonActions = PinButtonActions(2)
    }
}
