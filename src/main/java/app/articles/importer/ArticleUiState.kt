package app.articles.importer

import de.norvoto.pro.core.database.entity.ArticleEntity

/**
 * What the article screen shows: the list narrowed by [query], the count of all articles, the
 * article open in the editor and the last notice. The fields are plain JVM fields because the
 * compiled screen parts (Java) read them directly.
 */
data class ArticleUiState(
    @JvmField val articles: List<ArticleEntity>,
    @JvmField val allCount: Int,
    @JvmField val editing: ArticleEntity?,
    @JvmField val query: String,
    @JvmField val message: String,
    @JvmField val isNewArticle: Boolean,
)
