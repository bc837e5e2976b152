/*
 * Holds one order line keyed by article id, typed ARTICLE by default.
 */
package app.demo2

import de.norvoto.pro.core.database.model.PositionType

data class RawPosition(
    val articleId: String,
    val quantity: Double,
    val sortOrder: Int,
    val positionType: PositionType = PositionType.ARTICLE,
)
