/*
 * Compose button contents for the export screen and its date dialog. One class serves six buttons:
 * kind picks the branch in invoke, and the companion holds one shared instance per kind. Kinds 0
 * to 2 emit an icon through Y1_2.a followed by a text, while kinds 3, 4 and the else branch emit
 * only text.
 */
package app.orders.ui

import G2.V7_2
import H2.g_2
import H2.r_2
import Y.n0_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

/**
 * Button contents of the export screen and its date dialog, selected by [kind].
 */
class ExportButtons(private val kind: Int) :
    Function3<n0_2, n_2, Int, Unit> {
    /**
     * Every branch starts with the same skip check. When changed masked with 17 equals 16 and
     * it.C() returns true, it.P() runs and the branch returns before emitting anything. With
     * changed 17 or 0, the content is always emitted.
     */
    override operator fun invoke(p1: n0_2, p2: n_2, p3: Int): Unit {
        val composer = p2
        val changed = p3
        when (kind) {
            // Kind 0 carries the CSV export text and takes its icon from V7_2.a().
            0 -> {
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                // The icon is emitted before the text, and all three icon branches pass the same
                // b_2.k modifier with 8f and the same trailing 432 and 8, so only the icon differs
                // between them.
                Y1_2.a(
                    V7_2.a(),
                    null,
                    b_2.k(x0.n_2.a, 0f, 0f, 8f, 0f, 11),
                    0L,
                    composer,
                    432,
                    8
                )
                y3_2.b(
                    "Als CSV exportieren",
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
                    131070
                )
            }

            // Kind 1 is built like kind 0 but carries the PDF export text and takes its icon from
            // g_2.a().
            1 -> {
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                Y1_2.a(
                    g_2.a(),
                    null,
                    b_2.k(x0.n_2.a, 0f, 0f, 8f, 0f, 11),
                    0L,
                    composer,
                    432,
                    8
                )
                y3_2.b(
                    "Als PDF exportieren",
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
                    131070
                )
            }

            // Kind 2 carries the text Datei teilen and takes its icon from r_2.a().
            2 -> {
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                Y1_2.a(
                    r_2.a(),
                    null,
                    b_2.k(x0.n_2.a, 0f, 0f, 8f, 0f, 11),
                    0L,
                    composer,
                    432,
                    8
                )
                y3_2.b(
                    "Datei teilen",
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
                    131070
                )
            }

            // Kind 3 has no icon, only the text about removing the file hint.
            3 -> {
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                y3_2.b(
                    "Hinweis zur Datei entfernen",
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
                    131070
                )
            }

            // Kind 4 holds the confirm text Übernehmen, again without an icon.
            4 -> {
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                y3_2.b(
                    "Übernehmen",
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
                    131070
                )
            }

            else -> {
                // Kind 5 and any other value land in this branch, so an out-of-range kind still
                // renders the cancel text.
                if ((changed and 17) == 16) {
                    val it: q_2 = composer as q_2
                    if (it.C()) {
                        it.P()
                        return Unit
                    }
                }
                y3_2.b(
                    "Datumswahl abbrechen",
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
                    131070
                )
            }
        }
        return Unit
    }

    /**
     * Holds six shared instances, one for each kind from 0 to 5. Because invoke reads no state
     * besides kind, callers can reuse these instead of building new ones.
     */
    companion object {
        @JvmField val exportCsv = ExportButtons(0)
        @JvmField val exportPdf = ExportButtons(1)
        @JvmField val shareFile = ExportButtons(2)
        @JvmField val removeHint = ExportButtons(3)
        @JvmField val confirm = ExportButtons(4)
        /**
         * cancel uses kind 5, which the else branch handles together with any unlisted kind.
         */
        @JvmField val cancel = ExportButtons(5)
    }
}
