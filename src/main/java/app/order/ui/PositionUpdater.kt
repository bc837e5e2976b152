/*
 * Returns a copy of the given order position with quantity set from price and the unit net price
 * from discount.
 */
package app.order.ui

import de.norvoto.pro.core.database.entity.OrderPositionEntity

class PositionUpdater(
    private val price: Double,
    private val discount: Double
) : (Any?) -> Any {
    override fun invoke(value: Any?): OrderPositionEntity {
        val pos = value as OrderPositionEntity
        return pos.copy(quantity = price, unitNetPrice = discount)
    }
}
