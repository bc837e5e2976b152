/*
 * Routes text typed into an order field to the view model, choosing the update by mode. Mode 0
 * calls updateText directly. Modes 1 to 5 each wrap the text in an EntityUpdate with its own
 * second argument inside an ActionWrapper with first argument 3. Any other mode treats the text as
 * a priority label.
 */
package app.order.ui

import app.action.ActionWrapper
import app.order.OrderDetailViewModel
import app.outbox.EntityUpdate
import app.ui.screens.DispatchingAction
import de.norvoto.pro.core.database.model.OrderPriority

class OrderInputHandler(
    private val viewModel: OrderDetailViewModel,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val v = value as String
        when (mode) {
            0 -> viewModel.updateText(v)
            1 -> viewModel.updateState(
                ActionWrapper(
                    3,
                    EntityUpdate(v, 6)
                )
            )
            2 -> viewModel.updateState(
                ActionWrapper(
                    3,
                    EntityUpdate(v, 8)
                )
            )
            3 -> viewModel.updateState(
                ActionWrapper(
                    3,
                    EntityUpdate(v, 9)
                )
            )
            4 -> viewModel.updateState(
                ActionWrapper(
                    3,
                    EntityUpdate(v, 7)
                )
            )
            5 -> viewModel.updateState(
                ActionWrapper(
                    3,
                    EntityUpdate(v, 10)
                )
            )
            else -> {
                // Only an exact label match counts; text matching no priority is dropped and no
                // update is sent.
                val newPriority = OrderPriority.entries.firstOrNull { it.label == v }
                if (newPriority != null) {
                    viewModel.updateState(
                        ActionWrapper(
                            3,
                            DispatchingAction(newPriority, 21)
                        )
                    )
                }
            }
        }
        return Unit
    }
}
