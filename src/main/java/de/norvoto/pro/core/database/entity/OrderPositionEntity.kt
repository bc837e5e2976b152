/*
 * Holds one order line as an immutable record; nothing here checks that netTotal, vatAmount and
 * grossTotal match quantity, unitNetPrice and discountPercent.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.PositionType

/**
 * Defaults give an unbilled, undeleted article line of one Stk at zero price and 19 percent VAT.
 */
data class OrderPositionEntity(
    val uuid: String,
    val orderId: String,
    val articleId: String? = null,
    val positionType: PositionType = PositionType.ARTICLE,
    val name: String,
    val description: String = "",
    val quantity: Double = 1.0,
    val unit: String = "Stk",
    val unitNetPrice: Double = 0.0,
    val discountPercent: Double = 0.0,
    val vatRate: Double = 19.0,
    val netTotal: Double = 0.0,
    val vatAmount: Double = 0.0,
    val grossTotal: Double = 0.0,
    val sortOrder: Int = 0,
    val isBilled: Boolean = false,
    val sourceTimeEntryIds: List<String> = emptyList(),
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
