/*
 * Shows the order list with three status counters and a header for creating, importing and
 * filtering orders. OrdersScreen collects the view model's state and passes the counts, the
 * orders, filter-dependent empty texts and the header to StatsListScreen. OrdersHeaderActions
 * reads the same state to mark the active filter. It writes the user's choice back through
 * viewModel.setFilter, and the next state emission recomposes both the header and the list.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp
import app.order.OrderListUiState
import de.norvoto.pro.core.database.model.OrderStatus
import app.forms3.StatEntry
import de.norvoto.pro.core.database.entity.OrderEntity
import app.order.OrderImportViewModel
import app.ui.icons.doneIcon
import app.ui.icons.ordersIcon
import app.ui.icons.inProgressIcon

@Composable
fun OrdersScreen(
    onNewOrder: () -> Unit,
    onOpenOrder: (OrderEntity) -> Unit,
    onImportOrders: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OrderImportViewModel = hiltViewModel(),
) {
    // Each new uiState value recomposes the screen, so the counts, the list and the checkmarks
    // always come from the same snapshot.
    val state by viewModel.uiState.collectAsState()

    // Tiles appear in this order: open, in progress, done.
    val stats = listOf(
        StatEntry("Offen", "${state.openCount}", ordersIcon),
        StatEntry("In Arbeit", "${state.inProgressCount}", inProgressIcon),
        StatEntry("Erledigt", "${state.completedCount}", doneIcon),
    )
    // Without an active filter an empty list means no orders exist yet
    val emptyTitle = if (state.filter == null) "Noch keine Auftr\u00e4ge" else "Kein Auftrag in dieser Stufe"
    // With a filter set, the hint points the user to changing the filter rather than to creating
    // or importing orders.
    val emptyMessage = if (state.filter == null) {
        "Lege einen Auftrag an oder importiere die Tagesliste aus Excel. Die App arbeitet komplett offline - ein Import ist jederzeit m\u00f6glich."
    } else {
        "Wechsle den Filter, um andere Auftr\u00e4ge zu sehen."
    }

    // Arguments are positional, so their order must match StatsListScreen's parameters; the header
    // and row-click callbacks come last.
    StatsListScreen(
        "Auftr\u00e4ge",
        "Alle Auftr\u00e4ge, die auf diesem Ger\u00e4t angelegt wurden.",
        modifier,
        stats,
        state.orders,
        emptyTitle,
        emptyMessage,
        ordersIcon,
        null,
        { OrdersHeaderActions(state, viewModel, onNewOrder, onImportOrders) },
        { onOpenOrder(it) },
    )
}

/**
 * Header of the order list: a new order, the Excel import and the status filter ("Alle" and one
 * button per status; the chosen one is marked with "✓").
 */
@Composable
fun OrdersHeaderActions(state: OrderListUiState, viewModel: OrderImportViewModel, onNewOrder: () -> Unit, onImportOrders: () -> Unit) {
    // The stack is two rows: the action buttons on top and the filter buttons below.
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onNewOrder) { Text("Neuer Auftrag") }
            OutlinedButton(onClick = onImportOrders) { Text("Tagesauftrag importieren") }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // A null filter means "Alle", so clearing the filter is setFilter(null).
            TextButton(onClick = { viewModel.setFilter(null) }) { Text(if (state.filter == null) "✓ Alle" else "Alle") }
            // One button per enum entry, in declaration order, so a new OrderStatus gets a filter
            // button automatically.
            OrderStatus.entries.forEach { status ->
                TextButton(onClick = { viewModel.setFilter(status) }) {
                    // Only the button whose status equals state.filter gets the checkmark.
                    Text(if (state.filter == status) "✓ ${status.label}" else status.label)
                }
            }
        }
    }
}
