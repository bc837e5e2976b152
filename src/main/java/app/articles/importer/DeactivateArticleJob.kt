package app.articles.importer

import de.norvoto.pro.core.database.entity.ArticleEntity

// Setzt den Artikel inaktiv und meldet das.
suspend fun deactivateArticleJob(viewModel: ArticleListViewModel, article: ArticleEntity) {
    // Only the uuid and current time go to the DAO; the passed article object is not changed.
    viewModel.articleDao.deactivate(article.uuid, System.currentTimeMillis())
    viewModel.message.value = "\"${article.name}\" ist jetzt inaktiv."
}
