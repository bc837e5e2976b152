/*
 * Holds one snapshot of the article list screen: the filtered articles, the total count, the
 * draft, the search, the message and the new flag.
 */
package app.articles.importer

import de.norvoto.pro.core.database.entity.ArticleEntity

data class ArtikelUiState(
    val articles: List<ArticleEntity>,
    val allCount: Int,
    val draft: ArticleEntity?,
    val query: String,
    val message: String,
    val isNew: Boolean,
)
