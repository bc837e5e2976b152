/*
 * Writes one edited price or VAT text back. The raw text goes into its b0_2 state, then the draft
 * article is replaced by a copy with the parsed value in the field chosen by kind.
 */
package app.parts.ui

import androidx.compose.runtime.b0_2
import de.norvoto.pro.core.database.entity.ArticleEntity
import app.articles.importer.ArticleListViewModel
import app.format.Formats

/** Übernimmt einen Preis-/Steuer-Text und setzt den geparsten Wert im Artikel-Entwurf. */
class ArticlePriceUpdater(
    private val viewModel: ArticleListViewModel,
    private val textState: b0_2<String>,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val s = value as String
        textState.value = s
        // A null draft stays null through ?.copy. Kind 2 and any other number write vatRate.
        val draft = viewModel.draft
        val article = draft.value as ArticleEntity?
        draft.value = (
            when (kind) {
                0 -> article?.copy(netPrice = Formats.parseDecimal(s))
                1 -> article?.copy(purchasePrice = Formats.parseDecimal(s))
                else -> article?.copy(vatRate = Formats.parseDecimal(s))
            }
        )
        return Unit
    }
}
