/*
 * Supplies button content as shared function objects that take a scope, the composer and a change
 * mask, and pick what to emit from the integer kind. Each branch either takes the skip path or
 * hands a fixed icon, a German label or both to the library calls, passing the composer through.
 * The only state is the immutable kind, so the companion instances can be reused at every call
 * site instead of creating a new lambda each time.
 */
package app.ui.forms

import Y.n0_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.collections.PersonAddIcons
import app.collections.RemoveIcons

/**
 * Holds nothing but kind, so one instance per kind is enough and invoking it never changes it.
 */
class ButtonContent(
    @JvmField val kind: Int,
) : (n0_2, n_2, Int) -> Unit {

    override fun invoke(scope: n0_2, composer: n_2, changed: Int) {
        // Kinds 0, 1 and 2 have their own branches. Kind 3 and any other value fall through to the
        // else branch, which shows the "PIN setzen" label.
        when (kind) {
            0 -> {
                // skip when nothing changed and the composer may skip
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    // Kind 0 is the only branch that emits two calls, first the person-add icon
                    // and then the "Neuer Mitarbeiter" label. Both calls receive the same
                    // composer.
                    Y1_2.a(
                        PersonAddIcons.icon(),
                        null,
                        androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0.0F, 0.0F, 4.0F, 0.0F, 11),
                        0L,
                        composer,
                        432,
                        8,
                    )
                    y3_2.b(
                        "Neuer Mitarbeiter",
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
                        6,
                        0,
                        131070,
                    )
                }
            }
            1 -> {
                // This is the same skip test as in kind 0. Each branch repeats it because each
                // branch decides on its own whether to skip.
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    y3_2.b(
                        "Mitarbeiter bearbeiten",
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
                        6,
                        0,
                        131070,
                    )
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    // The remove kind emits no label call. "Entfernen" goes in the second
                    // argument, the position where kind 0 passes null.
                    Y1_2.a(RemoveIcons.icon(), "Entfernen", null, 0L, composer, 48, 12)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    y3_2.b(
                        "PIN setzen",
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
                        6,
                        0,
                        131070,
                    )
                }
            }
        }
    }

    /**
     * There is one shared instance per kind in use: 0 new employee, 1 edit employee, 2 remove, 3
     * set PIN.
     */
    companion object {
        @JvmField
        val NEW_EMPLOYEE = ButtonContent(0)

        @JvmField
        val EDIT_EMPLOYEE = ButtonContent(1)

        @JvmField
        val REMOVE = ButtonContent(2)

        @JvmField
        val SET_PIN = ButtonContent(3)
    }
}
