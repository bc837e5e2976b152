/*
 * One article planned from an imported sheet row; rowNumber identifies that row and barcode is the
 * only nullable value.
 */
package app.importer

import de.norvoto.pro.core.database.model.ArticleCategory

data class PlannedArticle(
    val rowNumber: Int,
    val articleNumber: String,
    val name: String,
    val description: String,
    val unit: String,
    val category: ArticleCategory,
    val netPrice: Double,
    val grossPrice: Double,
    val purchasePrice: Double,
    val vatRate: Double,
    val barcode: String?
)
