/*
 * Emits the content of one action button as a lambda that takes a scope, a composer and a change
 * mask. The kind given to the constructor picks one branch of a when block. Kinds 0, 1, 5, 6, 7,
 * 10 and 11 first pass a value to Y1_2.a and then pass the label with a b_2.k modifier. Kinds 2,
 * 3, 4, 8, 9 and 12, and the fallback, pass only the label. The companion holds one shared
 * instance per kind, so callers can reuse these instead of building new ones.
 */
package app.ui.screens

import E0.S_2
import E0.w
import G2.D8_2
import G2.I7_2
import G2.O8_2
import G2.U7_2
import G2.s7_2
import H2.y_2
import K0.B_2
import K0.d_2
import Y.n0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2

/**
 * Content of the action buttons on the media screen; [kind] selects the icon and label that are shown.
 */
class ActionButtonContent(@JvmField val kind: Int) : (n0_2, n_2, Int) -> Unit {

    override fun invoke(scope: n0_2, composer: n_2, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows it.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as q_2
            // P() is called and nothing is emitted only when C() returns true; otherwise control
            // falls through to the when block.
            if (composerImpl.C()) {
                composerImpl.P()
                return
            }
        }

        // Kinds 1 and 11 pass the same U7_2.a() value and differ only in their label.
        when (kind) {
            0 -> {
                Y1_2.a(I7_2.a(), null, null, 0L, composer, 48, 12)
                y3_2.b("Beschriften", b_2.k(x0.n_2.a, 6f, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            }

            1 -> {
                Y1_2.a(U7_2.a(), null, null, 0L, composer, 48, 12)
                y3_2.b("Foto löschen", b_2.k(x0.n_2.a, 6f, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            }

            2 -> {
                // Label-only branches pass null where the other branches pass the b_2.k modifier.
                // They also pass 6 and 131070 where those pass 54 and 131068, so these numbers
                // change together with the modifier argument.
                y3_2.b("Neuer Bericht", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            3 -> {
                y3_2.b("Bericht bearbeiten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            4 -> {
                y3_2.b("Bericht löschen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            5 -> {
                Y1_2.a(D8_2.a(), null, null, 0L, composer, 48, 12)
                y3_2.b("Foto aufnehmen", b_2.k(x0.n_2.a, 6f, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            }

            6 -> {
                Y1_2.a(y_2.a(), null, null, 0L, composer, 48, 12)
                y3_2.b("Video aufnehmen", b_2.k(x0.n_2.a, 6f, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            }

            7 -> {
                Y1_2.a(O8_2.a(), null, null, 0L, composer, 48, 12)
                y3_2.b("Bild aus der Galerie wählen", b_2.k(x0.n_2.a, 6f, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            }

            8 -> {
                y3_2.b("Aufnahme löschen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            9 -> {
                y3_2.b("Löschvorgang abbrechen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            10 -> {
                // The undo icon is built once and cached.
                var icon = s7_2.a
                if (icon == null) {
                    val builder = d_2("AutoMirrored.Filled.Undo", true)
                    val defaultType = B_2.a
                    val fill = S_2(w.b)
                    // The path starts at (12.5, 8), and g() returns to that same point before e()
                    // is called.
                    val path = b0_2.f(12.5F, 8.0F)
                    path.h(-2.65F, 0.0F, -5.05F, 0.99F, -6.9F, 2.6F)
                    path.n(2.0F, 7.0F)
                    path.v(9.0F)
                    path.m(9.0F)
                    path.o(-3.62F, -3.62F)
                    path.h(1.39F, -1.16F, 3.16F, -1.88F, 5.12F, -1.88F)
                    path.h(3.54F, 0.0F, 6.55F, 2.31F, 7.6F, 5.5F)
                    path.o(2.37F, -0.78F)
                    path.g(21.08F, 11.03F, 17.15F, 8.0F, 12.5F, 8.0F)
                    path.e()
                    // The finished path is attached to the builder with the fill before b()
                    // produces the result, so the path must be complete before this call.
                    d_2.a(builder, path.b, fill)
                    icon = builder.b()
                    s7_2.a = icon
                }
                Y1_2.a(icon, null, null, 0L, composer, 48, 12)
                y3_2.b("Letzte Markierung zurücknehmen", b_2.k(x0.n_2.a, 6f, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            }

            11 -> {
                Y1_2.a(U7_2.a(), null, null, 0L, composer, 48, 12)
                y3_2.b("Alles löschen", b_2.k(x0.n_2.a, 6f, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
            }

            12 -> {
                y3_2.b("Einfügen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }

            else -> {
                // Any kind outside 0 to 12 lands here, including negative values and the
                // companion's kind 13.
                y3_2.b("Textfeld abbrechen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            }
        }
    }

    /**
     * Fourteen shared instances cover kinds 0 to 13. A direct constructor call with any other
     * value still works and shows the fallback label.
     */
    companion object {
        @JvmField val ANNOTATE = ActionButtonContent(0)
        @JvmField val DELETE_PHOTO = ActionButtonContent(1)
        @JvmField val NEW_REPORT = ActionButtonContent(2)
        @JvmField val EDIT_REPORT = ActionButtonContent(3)
        @JvmField val DELETE_REPORT = ActionButtonContent(4)
        @JvmField val TAKE_PHOTO = ActionButtonContent(5)
        @JvmField val RECORD_VIDEO = ActionButtonContent(6)
        @JvmField val PICK_FROM_GALLERY = ActionButtonContent(7)
        @JvmField val DELETE_RECORDING = ActionButtonContent(8)
        @JvmField val CANCEL_DELETION = ActionButtonContent(9)
        @JvmField val UNDO_LAST_MARK = ActionButtonContent(10)
        @JvmField val DELETE_ALL = ActionButtonContent(11)
        @JvmField val INSERT = ActionButtonContent(12)
        @JvmField val CANCEL_TEXT_FIELD = ActionButtonContent(13)
    }
}
