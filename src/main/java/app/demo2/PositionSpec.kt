package app.demo2

import de.norvoto.pro.core.database.model.PositionType

/** Eine Position eines Demo-Auftrags: Menge, Reihenfolge und der Artikel, aus dem sie entsteht. */
internal data class PositionSpec(
    val quantity: Double,
    val sortOrder: Int,
    val articleId: String,
    val positionType: PositionType = PositionType.ARTICLE,
)
