/*
 * Bundles the four editor flows into a single value for combine.
 */
package app.articles.importer

import de.norvoto.pro.core.database.entity.ArticleEntity

data class DraftState(
    val draft: ArticleEntity?,
    val query: String,
    val message: String,
    val isNew: Boolean,
)
