/*
 * Runs an article's click on the list view model by variant: 0 edits, 1 deactivates, any other
 * value passes the article's barcode to onScannedCode.
 */
package app.parts.ui

import app.articles.importer.ArticleListViewModel
import de.norvoto.pro.core.database.entity.ArticleEntity

/** Klick-Aktionen zu einem Artikel: 0 bearbeiten, 1 deaktivieren, sonst nach seinem Code suchen. */
class ArticleAction(
    private val viewModel: ArticleListViewModel,
    private val article: ArticleEntity,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // A null or blank barcode makes the last case do nothing.
        when (variant) {
            0 -> viewModel.editArticle(article)
            1 -> viewModel.deactivateArticle(article)
            else -> article.barcode?.takeIf { it.isNotBlank() }?.let(viewModel::onScannedCode)
        }
    }
}
