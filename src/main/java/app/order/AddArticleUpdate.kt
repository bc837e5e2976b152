/*
 * Turns adding a catalog article into a state update: given the current order detail state, it
 * builds an article position from the article and quantity, appends it to the positions and
 * recalculates the order totals over the enlarged list.
 */
package app.order

import app.util2.createPosition
import app.util2.recalculateOrder
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.model.PositionType

class AddArticleUpdate(
    val article: ArticleEntity,
    val quantity: Double,
    val repository: OrderDetailViewModel
) : (OrderDetailUiState) -> OrderDetailUiState {
    override fun invoke(current: OrderDetailUiState): OrderDetailUiState {
        val order = current.order
        // The new position's index is the current count, so with two positions it gets 2. A blank
        // article unit falls back to "Stk". Without a loaded order, an empty string stands in for
        // the order UUID.
        val position = createPosition(
            order?.uuid ?: "",
            article.name,
            article.description,
            quantity,
            if (article.unit.isBlank()) "Stk" else article.unit,
            article.netPrice,
            article.vatRate,
            PositionType.ARTICLE,
            article.uuid,
            current.positions.size,
            current.isSmallBusiness,
            System.currentTimeMillis(),
            repository.deviceIdentity.deviceId()
        )
        val updatedPositions = current.positions + position
        // With no order loaded, only the positions list grows and the order stays null.
        return current.copy(
            positions = updatedPositions,
            order = order?.let { it2 -> recalculateOrder(it2, updatedPositions, current.isSmallBusiness) }
        )
    }
}
