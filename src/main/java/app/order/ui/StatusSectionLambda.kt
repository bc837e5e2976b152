package app.order.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import app.ui.components.SectionCard
import app.util2.ContactSection
import app.util2.StatusSection
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus

/**
 * The order's status (mode 0), address (mode 1) or priority (any other mode) section of the order
 * list; none can be changed once the order is signed or shipped.
 */
@Composable
fun StatusSectionLambda(order: OrderEntity?, state: State<OrderDetailUiState>, viewModel: OrderDetailViewModel, mode: Int) {
    val enabled = !state.value.isSigned
    when (mode) {
        0 -> StatusSection(order?.status ?: OrderStatus.OPEN, enabled, viewModel::onStatusChange)
        1 -> ContactSection(
            enabled, order?.street.orEmpty(), order?.city.orEmpty(), order?.postalCode.orEmpty(), order?.contactPhone.orEmpty(),
            viewModel::onStreetChange, viewModel::onCityChange, viewModel::onPostalCodeChange, viewModel::onPhoneChange,
        )
        else -> SectionCard(title = "Priorität") {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                OrderPriority.entries.forEach { priority ->
                    TextButton(onClick = { viewModel.onPriorityChange(priority) }, enabled = enabled && priority != order?.priority) {
                        Text(priority.label)
                    }
                }
            }
        }
    }
}
