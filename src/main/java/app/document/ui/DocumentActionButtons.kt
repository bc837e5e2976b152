/*
 * Supplies the fixed text for the document action buttons: invoke reads the changed flags and,
 * according to kind, emits one of four German labels through y3_2.b. The seven companion instances
 * are the shared entry points, each built once with its kind. Kinds 1 and 4, kinds 2 and 5, and
 * kind 3 and every other value give the same text. Every branch runs the same skip check first and
 * returns G_2.a on each path.
 */
package app.document.ui

import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.coroutines.intrinsics.G_2
import v5.o_2

// Text content of the document buttons; kind selects the label.
class DocumentActionButtons(@JvmField val kind: Int) : o_2 {

    /**
     * textButton is never read; only composer and changed are used. changed must be a Number and
     * composer an n_2, or the casts throw ClassCastException.
     */
    override fun invoke(textButton: Any?, composer: Any?, changed: Any?): Any? {
        composer as n_2
        val changedFlags = (changed as Number).toInt()
        // The branches differ only in the label string. Kind 6, used by deleteAlt, and any value
        // outside 0 to 5 fall into else and show the delete label.
        return when (kind) {
            0 -> {
                // The mask keeps two bits. A changed value of 0x10 or 0x12 gives 0x10 and enters
                // the check, while 0x11 or 0x01 gives another value and goes straight to emitting
                // the label.
                if ((changedFlags and 0x11) == 0x10) {
                    val skipping = composer as q_2
                    // P() is called and the label is left out only when C() on the composer
                    // returns true; otherwise the code falls through and emits as usual.
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                // Only the label string changes between the seven calls; the trailing 6, 0 and
                // 131070 are identical in each.
                y3_2.b(
                    "Anzeigen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                G_2.a
            }
            1 -> {
                if ((changedFlags and 0x11) == 0x10) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                y3_2.b(
                    "Teilen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                G_2.a
            }
            2 -> {
                if ((changedFlags and 0x11) == 0x10) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                y3_2.b(
                    "Festschreiben", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                G_2.a
            }
            3 -> {
                if ((changedFlags and 0x11) == 0x10) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                y3_2.b(
                    "Dokument l\u00f6schen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070
                )
                G_2.a
            }
            4 -> {
                if ((changedFlags and 0x11) == 0x10) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                y3_2.b(
                    "Teilen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                G_2.a
            }
            5 -> {
                if ((changedFlags and 0x11) == 0x10) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                y3_2.b(
                    "Festschreiben", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                G_2.a
            }
            else -> {
                if ((changedFlags and 0x11) == 0x10) {
                    val skipping = composer as q_2
                    if (skipping.C()) {
                        skipping.P()
                        return G_2.a
                    }
                }
                y3_2.b(
                    "Dokument l\u00f6schen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070
                )
                G_2.a
            }
        }
    }

    /**
     * Each instance is created once when the companion initialises and is reused by every caller
     * that reads the field.
     */
    companion object {
        @JvmField
        val view = DocumentActionButtons(0)

        @JvmField
        val share = DocumentActionButtons(1)

        @JvmField
        val finalize = DocumentActionButtons(2)

        @JvmField
        val delete = DocumentActionButtons(3)

        @JvmField
        val shareAlt = DocumentActionButtons(4)

        @JvmField
        val finalizeAlt = DocumentActionButtons(5)

        /**
         * Kind 6 has no branch of its own, so else handles it with the same text as kind 3.
         */
        @JvmField
        val deleteAlt = DocumentActionButtons(6)
    }
}
