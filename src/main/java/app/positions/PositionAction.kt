package app.positions

import app.order.OrderDetailViewModel
import de.norvoto.pro.core.database.entity.OrderPositionEntity

/**
 * A position row's edit on the order screen: [kind] 2 takes the typed quantity and discount of the
 * position and has the view model price it and the order again.
 */
class PositionAction(
    private val viewModel: OrderDetailViewModel,
    private val kind: Int,
) : (OrderPositionEntity, String, String) -> Unit {
    override fun invoke(position: OrderPositionEntity, quantityText: String, discountText: String) {
        viewModel.onPositionChange(position, quantityText, discountText)
    }
}
