/*
 * Holds twelve composable bodies with German labels behind one Function3 class, choosing the body
 * by an integer index instead of using separate lambda classes. Each branch casts its three
 * arguments to a scope, a composer and a change-flag Number. It then either takes the P() path on
 * the composer or passes a label string to y3_2.b. Branch 10 first passes the icon from
 * ShareIcons.getShareIcon() to Y1_2.a, and branch 4 reads a text style and a colour from the
 * composer before its label. The companion holds one shared instance per index, so callers reuse
 * those instead of building new ones.
 */
package app.forms3

import androidx.compose.foundation.lazy.a_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.e4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.q0_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.util2.ShareIcons
import layout.ButtonScope
import ui.BaseModifier

/**
 * The index is fixed at construction and chooses the branch on every call; indexes 0 to 10 have
 * their own branches, while 11 and any other value, negative ones included, fall to the else
 * branch.
 */
class ButtonLambdas(@JvmField val index: Int) : Function3<Any, Any, Any, Any> {
    /**
     * Arguments arrive untyped: p1 must be a ButtonScope (an a_2 for index 4), p2 an n_2 and p3 a
     * Number, or a cast throws ClassCastException before anything is passed on.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (index) {
            0 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                // The skip test masks the flags with 0x11 and needs exactly 0x10: for changed =
                // 0x10 or 0x12 the mask gives 0x10, so if C() also returns true only P() runs; for
                // changed = 0x11 or 0 the mask gives 0x11 or 0 and the label call runs. Every
                // branch here uses the same test.
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Entsperren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070)
                }
            }
            1 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("PIN-Eingabe abbrechen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070)
                }
            }
            2 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Mit Admin-PIN entsperren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            3 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Hilfe gelesen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070)
                }
            }
            4 -> {
                val lazyScope = p1 as a_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    // Unlike the ButtonScope branches, this one resolves two values through
                    // composerImpl.l: the m field of the e4_2 found by f4_2.a, passed as the text
                    // style, and the a field of the q0_2 found by s0_2.a, passed as the third
                    // argument. It also ends with 65530 where the other label calls end with
                    // 131070.
                    val typography = f4_2.a
                    val composerImpl = composer as q_2
                    val textStyle = (composerImpl.l(typography) as e4_2).m
                    y3_2.b("Eintr\u00e4ge", null, (composerImpl.l(s0_2.a) as q0_2).a, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530)
                }
            }
            5 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Datei pr\u00fcfen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070)
                }
            }
            6 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Zur\u00fcck zur Zuordnung", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            7 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Excel-Datei importieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            8 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Zur\u00fcck zur Pr\u00fcfung", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            9 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Neue Datei ausw\u00e4hlen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070)
                }
            }
            10 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    // This branch makes two calls in a fixed order: the share icon goes to Y1_2.a
                    // with a modifier from b_2.k carrying 8f in one of its four float slots, and
                    // the label call comes after it.
                    Y1_2.a(ShareIcons.getShareIcon(), null,
                            androidx.compose.foundation.layout.b_2.k(BaseModifier.INSTANCE, 0.0f, 0.0f, 8f, 0.0f, 11),
                            0L, composer, 432, 8)
                    y3_2.b("Mustervorlage holen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070)
                }
            }
            else -> {
                // Index 11 (OTHER_FILE_BUTTON) lands here, as would any index outside 0 to 10.
                val scope = p1 as ButtonScope
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as q_2).C()) {
                    composer.P()
                } else {
                    y3_2.b("Andere Datei", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070)
                }
            }
        }
        // Every branch returns Unit, so the Any result carries no data back to the caller.
        return Unit
    }
    /**
     * Each constant wraps the index its branch expects; reordering the when branches or these
     * numbers changes which label string a named constant passes on.
     */
    companion object {
        @JvmField
        val UNLOCK_BUTTON = ButtonLambdas(0)
        @JvmField
        val CANCEL_PIN_BUTTON = ButtonLambdas(1)
        @JvmField
        val ADMIN_PIN_BUTTON = ButtonLambdas(2)
        @JvmField
        val HELP_DONE_BUTTON = ButtonLambdas(3)
        @JvmField
        val ENTRIES_ITEM = ButtonLambdas(4)
        @JvmField
        val CHECK_FILE_BUTTON = ButtonLambdas(5)
        @JvmField
        val BACK_TO_MAPPING_BUTTON = ButtonLambdas(6)
        @JvmField
        val IMPORT_EXCEL_BUTTON = ButtonLambdas(7)
        @JvmField
        val BACK_TO_CHECK_BUTTON = ButtonLambdas(8)
        @JvmField
        val SELECT_NEW_FILE_BUTTON = ButtonLambdas(9)
        @JvmField
        val FETCH_TEMPLATE_BUTTON = ButtonLambdas(10)
        @JvmField
        val OTHER_FILE_BUTTON = ButtonLambdas(11)
    }
}
