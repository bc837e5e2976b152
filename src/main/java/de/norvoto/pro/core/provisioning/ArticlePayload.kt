/*
 * Holds one article's data as a serializable payload, giving every field a default value.
 */
package de.norvoto.pro.core.provisioning

import de.norvoto.pro.core.database.model.ArticleCategory
import kotlinx.serialization.Serializable

/**
 * With every property defaulted, kotlinx.serialization treats each key as optional when decoding,
 * so input without unit or vatRate decodes to "Stk" and 19.0.
 */
@Serializable
data class ArticlePayload(
    val articleNumber: String = "",
    val name: String = "",
    val description: String = "",
    val unit: String = "Stk",
    val category: ArticleCategory = ArticleCategory.MATERIAL,
    val netPrice: Double = 0.0,
    val grossPrice: Double = 0.0,
    val purchasePrice: Double = 0.0,
    val vatRate: Double = 19.0,
    val barcode: String? = null,
    val isActive: Boolean = true,
    val isService: Boolean = false
)
