/*
 * Defines the Room row for the articles table, keyed by a uuid string the caller supplies.
 */
package de.norvoto.pro.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.norvoto.pro.core.database.model.ArticleCategory

/**
 * Timestamps and originDeviceId have no defaults, so every construction must supply them. Net and
 * gross prices are stored independently, and neither is computed from the other here.
 */
@Entity(tableName = "articles")
data class ArticleEntity(
    @PrimaryKey val uuid: String,
    val articleNumber: String = "",
    val name: String,
    val description: String = "",
    val unit: String = "Stk",
    val category: ArticleCategory = ArticleCategory.MATERIAL,
    val netPrice: Double = 0.0,
    val grossPrice: Double = 0.0,
    val purchasePrice: Double = 0.0,
    val vatRate: Double = 19.0,
    val barcode: String? = null,
    val isActive: Boolean = true,
    val isService: Boolean = false,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
