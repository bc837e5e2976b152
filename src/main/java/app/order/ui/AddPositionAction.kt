/*
 * Adds a free-text position to the order from a five-argument callback by sending an
 * AddFreeTextUpdate to the view model.
 */
package app.order.ui

import app.order.AddFreeTextUpdate
import app.order.OrderDetailViewModel
import java.io.Serializable

class AddPositionAction(private val viewModel: OrderDetailViewModel) : v5.q_2 {
    /**
     * Every argument is cast without checks, so a wrong runtime type throws ClassCastException
     * before any state changes.
     */
    override fun a(name: Any?, quantity: Any?, unit: Any?, price: Any?, vatRate: Serializable?): Any {
        viewModel.updateState(
            AddFreeTextUpdate(
                name as String,
                quantity as Double,
                unit as String,
                price as Double,
                vatRate as Double,
                viewModel
            )
        )
        return Unit
    }
}
