/*
 * Supplies the content drawn inside the article-area buttons: a German label, and for three
 * variants an icon placed before it. Each instance is a three-argument function. The variant
 * number fixed at construction selects one branch of invoke. The companion holds one shared
 * instance per variant, and the form content passes scanCodeButton and searchByCodeButton as the
 * content of its two code buttons.
 */
package app.parts.ui

import app.util2.DocumentFactory
import app.util2.ScanIcons
import app.util2.ShareIcons
import androidx.compose.material3.Y1_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2

/** Inhalte der Buttons im Artikelbereich: Beschriftung, teils mit vorangestelltem Icon. */
class ArticleActionButtons(private val variant: Int) : (Any?, Any?, Any?) -> Any {

    /**
     * One instance per variant number from 0 to 6. The number in each constructor must match the
     * invoke branch that draws the intended label, because callers pick buttons by field name
     * only.
     */
    companion object {
        @JvmField val newArticleButton = ArticleActionButtons(0)
        @JvmField val excelImportButton = ArticleActionButtons(1)
        @JvmField val templateButton = ArticleActionButtons(2)
        @JvmField val editArticleButton = ArticleActionButtons(3)
        @JvmField val deactivateButton = ArticleActionButtons(4)
        @JvmField val scanCodeButton = ArticleActionButtons(5)
        @JvmField val searchByCodeButton = ArticleActionButtons(6)
    }

    /**
     * p1 is never read. p2 must be an n_2 and p3 a Number, or the casts throw ClassCastException.
     * The result is Unit whichever branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val composer = p2 as n_2
                // Only bits 0 and 4 of p3 are tested, and every branch repeats this check. For p3
                // = 16 the mask gives 16, and composer.C() decides whether composer.P() replaces
                // the label. For p3 = 17 or 0 the mask gives 17 or 0, so the label is always
                // drawn.
                if (((p3 as Number).toInt() and 17) == 16 && (composer as q_2).C()) composer.P()
                else y3_2.b(
                    "Neuer Artikel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070,
                )
            }
            1 -> {
                val composer = p2 as n_2
                if (((p3 as Number).toInt() and 17) == 16 && (composer as q_2).C()) composer.P()
                else {
                    // Variants 1, 2 and 5 emit the icon before the label, each with the same b_2.k
                    // modifier (6f in its third numeric slot) and the same trailing 432 and 8
                    // arguments; only the icon source differs.
                    Y1_2.a(
                        DocumentFactory.documentIcon, null,
                        androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0f, 0f, 6f, 0f, 11), 0L, composer, 432, 8,
                    )
                    y3_2.b(
                        "Excel-Import", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070,
                    )
                }
            }
            2 -> {
                val composer = p2 as n_2
                if (((p3 as Number).toInt() and 17) == 16 && (composer as q_2).C()) composer.P()
                else {
                    Y1_2.a(
                        ShareIcons.getShareIcon(), null,
                        androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0f, 0f, 6f, 0f, 11), 0L, composer, 432, 8,
                    )
                    y3_2.b(
                        "Mustervorlage", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070,
                    )
                }
            }
            3 -> {
                val composer = p2 as n_2
                if (((p3 as Number).toInt() and 17) == 16 && (composer as q_2).C()) composer.P()
                else y3_2.b(
                    "Artikel bearbeiten", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070,
                )
            }
            4 -> {
                val composer = p2 as n_2
                if (((p3 as Number).toInt() and 17) == 16 && (composer as q_2).C()) composer.P()
                else y3_2.b(
                    "Artikel deaktivieren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070,
                )
            }
            5 -> {
                val composer = p2 as n_2
                if (((p3 as Number).toInt() and 17) == 16 && (composer as q_2).C()) composer.P()
                else {
                    Y1_2.a(
                        ScanIcons.scanIcon, null,
                        androidx.compose.foundation.layout.b_2.k(x0.n_2.a, 0f, 0f, 6f, 0f, 11), 0L, composer, 432, 8,
                    )
                    y3_2.b(
                        "Code scannen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070,
                    )
                }
            }
            else -> {
                // This branch serves variant 6 and also any other number, so an out-of-range
                // constructor argument shows the code-search label.
                val composer = p2 as n_2
                if (((p3 as Number).toInt() and 17) == 16 && (composer as q_2).C()) composer.P()
                else y3_2.b(
                    "Nach Code suchen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070,
                )
            }
        }
        return Unit
    }
}
