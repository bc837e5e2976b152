/*
 * Turns a checked import plan into new, active article records, stores them in one batch and hands
 * the summary and count to the import state holder.
 */
package app.articles.importer

import app.importer.ArticleImportPlan
import app.importer.PlannedArticle
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.model.ArticleCategory
import de.norvoto.pro.core.database.model.Ids

// Importiert die geparsten Artikel als neue (aktive) Stammdatensaetze.
suspend fun importArticlesJob(importData: ArticleImportPlan, viewModel: ArticleImportViewModel) {
    // Every imported row shares this timestamp.
    val now = System.currentTimeMillis()
    // Each row gets a new uuid, and isService is derived only from the category.
    val entities = (importData.articles as List<PlannedArticle>).map { item ->
        ArticleEntity(
            uuid = Ids.newUuid(),
            articleNumber = item.articleNumber,
            name = item.name,
            description = item.description,
            unit = item.unit,
            category = item.category,
            netPrice = item.netPrice,
            grossPrice = item.grossPrice,
            purchasePrice = item.purchasePrice,
            vatRate = item.vatRate,
            barcode = item.barcode,
            isActive = true,
            // Dienstleistungen erkennt man an der Kategorie SERVICE.
            isService = item.category == ArticleCategory.SERVICE,
            createdAt = now,
            updatedAt = now,
            originDeviceId = viewModel.deviceIdentity.getDeviceId(),
        )
    }
    // All entities are written in a single DAO call, before any result is shown.
    viewModel.articleDao.upsertAll(entities)

    // The summary comes from the plan, while the message counts stored entities; three planned
    // rows give "3 Artikel wurden …".
    val summary = importData.toSummary()
    viewModel.stateHolder.showImportResult(
        summary,
        "${entities.size} Artikel wurden in den Artikelstamm übernommen.",
    )
}
