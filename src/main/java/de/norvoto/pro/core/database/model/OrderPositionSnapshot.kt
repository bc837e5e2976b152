/*
 * Serializable record of one order position holding quantity, prices, VAT and totals as stored
 * values; omitted fields take their defaults when decoded.
 */
package de.norvoto.pro.core.database.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderPositionSnapshot(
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
    val positionType: PositionType = PositionType.ARTICLE,
)
