package app.positions

import app.order.OrderDetailViewModel

/**
 * A position row's edit on the order screen: [kind] 2 takes the position's id and its parsed
 * quantity and discount and has the view model price it and the order again.
 */
class PositionAction(
    private val viewModel: OrderDetailViewModel,
    private val kind: Int,
) : v5.o_2 {
    override fun invoke(id: Any?, quantity: Any?, discount: Any?): Any? =
        viewModel.onPositionChange(id as String, quantity as Double, discount as Double)
}
