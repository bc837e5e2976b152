/*
 * Provides 21 shared label renderers for the form's action buttons. Each is an instance of one
 * class that implements a three-argument function type, and the instance's index picks which
 * German label to draw. Callers take a companion constant and pass it wherever a (n0_2, n_2, Int)
 * -> Unit lambda is expected. invoke then does one of two things: it draws the label, with an icon
 * before it in six cases, or it calls P() and draws nothing when the changed bits and C() both
 * allow skipping. An instance holds only its immutable index, so the constants can be reused
 * freely.
 */
package app.forms2

import G2.O8_2
import G2.U7_2
import G2.z7_2
import Y.n0_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.q_2

/**
 * An instance is identified only by index. The constructor is public, so any Int is accepted, and
 * an index outside 0 to 20 falls through to the else branch in invoke and draws the import label.
 */
class FormActionButtons(
    val index: Int
) : (n0_2, androidx.compose.runtime.n_2, Int) -> Unit {

    /**
     * The 21 constants cover indices 0 through 20 once each, in order. invoke switches on the
     * number, not on the constant, so a new button needs both a constant here and a branch with
     * the same index there.
     */
    companion object {
        @JvmField val PickPhotoButton: FormActionButtons = FormActionButtons(0)
        @JvmField val RemovePhotoButton: FormActionButtons = FormActionButtons(1)
        @JvmField val CancelPhotoButton: FormActionButtons = FormActionButtons(2)
        @JvmField val NewTemplateButton: FormActionButtons = FormActionButtons(3)
        @JvmField val ExportPdfButton: FormActionButtons = FormActionButtons(4)
        @JvmField val MoveUpButton: FormActionButtons = FormActionButtons(5)
        @JvmField val MoveDownButton: FormActionButtons = FormActionButtons(6)
        @JvmField val RemoveFieldButton: FormActionButtons = FormActionButtons(7)
        @JvmField val RemoveEntryButton: FormActionButtons = FormActionButtons(8)
        @JvmField val AddEntryButton: FormActionButtons = FormActionButtons(9)
        @JvmField val ApplySignatureButton: FormActionButtons = FormActionButtons(10)
        @JvmField val RedrawSignatureButton: FormActionButtons = FormActionButtons(11)
        @JvmField val DiscardSignatureButton: FormActionButtons = FormActionButtons(12)
        @JvmField val EditTemplateButton: FormActionButtons = FormActionButtons(13)
        @JvmField val FillButton: FormActionButtons = FormActionButtons(14)
        @JvmField val DeleteTemplateButton: FormActionButtons = FormActionButtons(15)
        @JvmField val SaveFillButton: FormActionButtons = FormActionButtons(16)
        @JvmField val CreatePdfFromFillButton: FormActionButtons = FormActionButtons(17)
        @JvmField val SharePdfButton: FormActionButtons = FormActionButtons(18)
        @JvmField val ExportAllTemplatesButton: FormActionButtons = FormActionButtons(19)
        /**
         * Index 20 has no branch of its own and is served by the else branch of invoke.
         */
        @JvmField val ImportTemplatesButton: FormActionButtons = FormActionButtons(20)
    }

    /**
     * scope is never read. composer is cast to q_2 only when the skip test or P() needs it. With
     * changed = 17, for example, (17 and 0x11) is 17, which differs from 16, so the cast inside
     * the condition is never evaluated.
     */
    override fun invoke(
        scope: n0_2,
        composer: androidx.compose.runtime.n_2,
        changed: Int
    ) {
        // The branches differ only in label text, in whether Y1_2.a draws an icon first, and in
        // the integer arguments passed along. The same skip test is repeated in each branch.
        when (this.index) {
            0 -> {
                // Drawing is skipped only when the masked bits equal exactly 16 and C() returns
                // true. For changed = 16, (16 and 0x11) is 16, so C() decides. For changed = 0 or
                // 1, the result is 0 or 1, and the label is drawn without calling C().
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    // Draws the icon from O8_2.a() before the label. It passes 48 and 12 as the
                    // trailing integers, the same values used by all six icon branches.
                    Y1_2.a(O8_2.a(), null, null, 0L, composer, 48, 12)
                    // Only branches 0 and 1 pass a modifier here, built from x0.n_2.a with 6.0f as
                    // the first float. They pair it with 54 and 131068, where text-only branches
                    // use 6 and 131070 with a null modifier.
                    y3_2.b("Aus der Galerie", androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                    // Returning here keeps the P() call below from running after the label has
                    // been drawn. Every branch therefore either draws or calls P(), never both.
                    return
                }
                (composer as q_2).P()
            }
            1 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    // Same layout as branch 0, but the icon comes from U7_2.a().
                    Y1_2.a(U7_2.a(), null, null, 0L, composer, 48, 12)
                    y3_2.b("Foto entfernen", androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 6.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                    return
                }
                (composer as q_2).P()
            }
            2 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    // Text-only branch: no icon and no modifier, only the label string plus the 6
                    // and 131070 integers.
                    y3_2.b("Fotoaufnahme abbrechen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            3 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Neue Vorlage", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            4 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    // Icon branches 4, 9, 17 and 18 draw the label without the 6.0f modifier.
                    // Instead, their label strings begin with two spaces, so removing those spaces
                    // changes the text shown next to the icon.
                    Y1_2.a(H2.g_2.a(), null, null, 0L, composer, 48, 12)
                    y3_2.b("  Als PDF erzeugen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            5 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Nach oben", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            6 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Nach unten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            7 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Feld entfernen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            8 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Eintrag entfernen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            9 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    // The icon comes from z7_2.a(), and branch 9 is the only one that uses it.
                    Y1_2.a(z7_2.a(), null, null, 0L, composer, 48, 12)
                    y3_2.b("  Eintrag hinzufügen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            10 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Unterschrift übernehmen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            11 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Neu zeichnen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            12 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Unterschrift verwerfen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            13 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Vorlage bearbeiten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            14 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Ausfüllen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            15 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Vorlage löschen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            16 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Ausfüllung speichern", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            17 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    // Uses the same H2.g_2.a() icon as branch 4, so changing that icon source
                    // affects both PDF-creation buttons.
                    Y1_2.a(H2.g_2.a(), null, null, 0L, composer, 48, 12)
                    y3_2.b("  PDF aus der aktuellen Ausfüllung erzeugen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            18 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    // The only branch that draws the icon from H2.r_2.a().
                    Y1_2.a(H2.r_2.a(), null, null, 0L, composer, 48, 12)
                    y3_2.b("  PDF teilen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            19 -> {
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Alle Vorlagen exportieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
            else -> {
                // Runs for index 20 (ImportTemplatesButton) and for any value not matched above,
                // such as -1 or 21.
                if ((changed and 0x11) != 16 || !(composer as q_2).C()) {
                    y3_2.b("Vorlagen importieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                    return
                }
                (composer as q_2).P()
            }
        }
    }
}
