/*
 * Supplies four fixed composable bodies through one function class, and the value of kind picks
 * the branch: the top-bar actions, or an 18f icon plus a German label for clearing a field,
 * refreshing the location or allowing location. Each branch casts the composer to n_2 and q_2 and
 * the changed argument to Int, tests it against 0x11 before drawing, and returns Unit. The
 * companion holds one shared instance per kind, so callers pass these constants instead of
 * building new lambdas.
 */
package app.signature.ui

import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

import components.TopBarActions

import icons.ClearFieldIcon
import icons.LocationIcon

import ui.EmptyModifier

// Inhalte der Kopfzeilen-Aktionen und der Umriss-Buttons; welcher Inhalt gezeigt wird, legt kind fest.
class ActionButtonsLambda(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * scope is never read, and only composerArg and changedArg drive the output. A changedArg that
     * is not a Number throws ClassCastException at the cast.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                // Überspringen, wenn sich nichts geändert hat
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    TopBarActions.primaryAction(null, null, 0L, null, null, composer, 0, 31)
                    TopBarActions.secondaryAction(null, null, 0L, composer, 0, 7)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                // This is the same test as kind 0: when (changed and 0x11) == 16 and C() returns
                // true, only P() runs, and neither the icon nor the label is emitted.
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    Y1_2.a(ClearFieldIcon.get(), null, androidx.compose.foundation.layout.c_2.m(EmptyModifier.INSTANCE, 18f), 0L, composer, 432, 8)
                    y3_2.b("  Feld leeren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    Y1_2.a(LocationIcon.get(), null, androidx.compose.foundation.layout.c_2.m(EmptyModifier.INSTANCE, 18f), 0L, composer, 432, 8)
                    y3_2.b("  Standort erneuern", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070)
                }
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so ActionButtonsLambda(3),
                // ActionButtonsLambda(9) and ActionButtonsLambda(-1) all show the allow-location
                // button.
                val composer = composerArg as n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    Y1_2.a(LocationIcon.get(), null, androidx.compose.foundation.layout.c_2.m(EmptyModifier.INSTANCE, 18f), 0L, composer, 432, 8)
                    y3_2.b("  Standort erlauben", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070)
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val TOP_BAR_ACTIONS = ActionButtonsLambda(0)

        @JvmField
        val CLEAR_FIELD_BUTTON = ActionButtonsLambda(1)

        @JvmField
        val REFRESH_LOCATION_BUTTON = ActionButtonsLambda(2)

        @JvmField
        val ALLOW_LOCATION_BUTTON = ActionButtonsLambda(3)
    }
}
