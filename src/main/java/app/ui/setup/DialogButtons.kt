/*
 * Supplies the inner content of five setup-dialog buttons from one three-argument function class,
 * where the index picks the layout. Each call casts its arguments to a row scope, a composer and
 * an integer of changed bits. It then either takes the skip branch or emits an optional icon
 * followed by a German label, and always returns G_2.a. The companion holds one shared instance
 * for each index from 0 to 4.
 */
package app.ui.setup

import G2.X7_2
import Y.n0_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import app.util2.ShareIcons
import app.coroutines.intrinsics.G_2
import v5.o_2

/** Content lambdas of the setup dialog buttons; [index] selects the button. */
class DialogButtons(
    @JvmField val index: Int,
) : o_2 {

    /**
     * Indices 0 to 3 have their own branches; index 4, used by shareButton, and any other value
     * fall to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (index) {
    0 -> {
        val rowScope = p1 as n0_2
        val composer = p2 as n_2
        val changed = (p3 as Number).toInt()
        // Masking with 0x11 keeps two bits. For changed = 0x10 the result is 16, so C() decides
        // whether P() is called instead of emitting content. For changed = 0x11 the result is 17,
        // so the content is always emitted.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.q_2).C()) {
            (composer as androidx.compose.runtime.q_2).P()
        } else {
            // The icon branches (0, 3 and else) emit the icon before the label, each with the same
            // modifier call that carries 4.0f as its third float.
            Y1_2.a(
                X7_2.a(), null,
                androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0.0f, 0.0f, 4.0f, 0.0f, 11), 0L, composer,
                432, 8
            )
            y3_2.b(
                "Datei w\u00e4hlen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131070
            )
        }
        G_2.a
    }
    1 -> {
        val rowScope = p1 as n0_2
        val composer = p2 as n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.q_2).C()) {
            (composer as androidx.compose.runtime.q_2).P()
        } else {
            // Branches 1 and 2 emit only the label, with no icon call before it.
            y3_2.b(
                "Hinweis schlie\u00DFen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 6, 0, 131070
            )
        }
        G_2.a
    }
    2 -> {
        val rowScope = p1 as n0_2
        val composer = p2 as n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.q_2).C()) {
            (composer as androidx.compose.runtime.q_2).P()
        } else {
            y3_2.b(
                "Mitarbeiter \u00FCbernehmen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
        G_2.a
    }
    3 -> {
        val rowScope = p1 as n0_2
        val composer = p2 as n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.q_2).C()) {
            (composer as androidx.compose.runtime.q_2).P()
        } else {
            Y1_2.a(
                X7_2.a(), null,
                androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0.0f, 0.0f, 4.0f, 0.0f, 11), 0L, composer,
                432, 8
            )
            y3_2.b(
                "Ger\u00E4tedatei speichern", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 6, 0, 131070
            )
        }
        G_2.a
    }
    else -> {
        val rowScope = p1 as n0_2
        val composer = p2 as n_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.q_2).C()) {
            (composer as androidx.compose.runtime.q_2).P()
        } else {
            // Only this branch takes its icon from ShareIcons; indices 0 and 3 both use X7_2.a().
            Y1_2.a(
                ShareIcons.getShareIcon(), null,
                androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0.0f, 0.0f, 4.0f, 0.0f, 11), 0L, composer,
                432, 8
            )
            y3_2.b(
                "Teilen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        }
        G_2.a
    }
}

    companion object {
        /**
         * Each button reuses one instance, and the number passed is the index that invoke switches
         * on, so reordering the branches would change which label each field produces.
         */
        @JvmField val fileChooserButton: DialogButtons = DialogButtons(0)
        @JvmField val closeHintButton: DialogButtons = DialogButtons(1)
        @JvmField val takeOverButton: DialogButtons = DialogButtons(2)
        @JvmField val saveFileButton: DialogButtons = DialogButtons(3)
        @JvmField val shareButton: DialogButtons = DialogButtons(4)
    }
}
