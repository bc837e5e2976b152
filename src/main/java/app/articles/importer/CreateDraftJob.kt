/*
 * Opens a fresh, unsaved article in the list editor with default values and the next free ART
 * number.
 */
package app.articles.importer

import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.model.ArticleCategory
import de.norvoto.pro.core.database.model.Ids

// Neuen Artikel anlegen mit vorgeschlagener Nummer.
suspend fun createDraftJob(viewModel: ArticleListViewModel) {
    // One timestamp is used for both createdAt and updatedAt.
    val now = System.currentTimeMillis()
    // nextArticleNumber queries the DAO before the draft is replaced.
    viewModel.draft.value = ArticleEntity(
        uuid = Ids.newUuid(),
        articleNumber = viewModel.nextArticleNumber(),
        name = "",
        unit = "Stk",
        category = ArticleCategory.MATERIAL,
        netPrice = 0.0,
        vatRate = 19.0,
        createdAt = now,
        updatedAt = now,
        originDeviceId = viewModel.deviceIdentity.getDeviceId(),
    )
    // This marks the draft as unsaved until saveArticleJob resets the flag.
    viewModel.isNew.value = true
    viewModel.message.value = ""
}
