/*
 * Draws the "Neuer Artikel" button, whose click calls createDraft on the view model.
 */
package app.parts.ui

import androidx.compose.material3.V2_2
import androidx.compose.runtime.q_2
import app.articles.importer.ArticleListViewModel

/** Der Knopf "Neuer Artikel" im Kopf des Artikelstamms, in kompilierter Form (composer, changed). */
class NewArticleAction(private val viewModel: ArticleListViewModel) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as q_2
        // Only when the low two bits of changed equal 2 (for example 6 and 3 is 2) and
        // composer.C() is true is P() called instead of drawing the button.
        if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
            composer.P()
        } else {
            V2_2.g(
                { viewModel.createDraft() }, null, false, null, null, null, null, null, null,
                ArticleActionButtons.newArticleButton, composer, 805306368, 510,
            )
        }
        return Unit
    }
}
