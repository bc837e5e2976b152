package app.order.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import app.order.ui.OrderInputHandler
import app.util2.DiscountField
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderPriority

/**
 * Content of the order's "Priorität und Rabatt" card (lowered form: composer, changed): one choice
 * per priority, which goes through [OrderInputHandler] by its label, and the discount field. Both
 * are locked while the order is signed or shipped.
 */
class PrioritySectionContent(
    private val order: OrderEntity?,
    private val editor: OrderDetailViewModel,
    private val uiState: State<OrderDetailUiState>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val enabled = !uiState.value.isSignedOrShipped
        val current = order?.priority ?: OrderPriority.NORMAL
        val onPriority = OrderInputHandler(editor, 6)
        OrderPriority.entries.forEach { option ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = option == current, onClick = { onPriority(option.label) }, enabled = enabled)
                Text(option.label)
            }
        }
        DiscountField(order?.discountPercent ?: 0.0, editor::onDiscountChange, enabled)
        return Unit
    }
}
