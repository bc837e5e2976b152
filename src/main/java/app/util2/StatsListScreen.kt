/*
 * Lays out an order list screen in one scrolling column: the header, a row of stat tiles, the
 * caller's header actions, then either an empty-state block or one clickable card per order, and
 * last the optional footer. The column scrolls with verticalScroll rather than a lazy list, so
 * every order card is composed at once, however long items is. The screen keeps no state of its
 * own; what it shows comes from its parameters, and a card tap only reports the tapped order
 * through onItemClick.
 */
package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.Formats
import app.forms3.ScreenHeader
import app.forms3.StatEntry
import de.norvoto.pro.core.database.entity.OrderEntity

/**
 * A list screen with a title, counter tiles, header actions and one card per order; an empty list
 * shows [emptyTitle] and [emptyMessage]. Tapping a card calls [onItemClick].
 */
@Composable
fun StatsListScreen(
    title: String,
    subtitle: String,
    modifier: Modifier,
    stats: List<StatEntry>,
    items: List<OrderEntity>,
    emptyTitle: String,
    emptyMessage: String,
    emptyIcon: K0.e_2,
    footer: (@Composable () -> Unit)?,
    headerActions: @Composable () -> Unit,
    onItemClick: (OrderEntity) -> Unit,
) {
    // The padding comes after verticalScroll, so it belongs to the scrolled content and moves with
    // it instead of staying fixed at the screen edge.
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ScreenHeader(title, subtitle)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each tile takes weight 1f, so the tiles split the row width equally after the 8 dp
            // gaps; an empty stats list leaves an empty row.
            stats.forEach { stat ->
                Card(Modifier.weight(1f)) {
                    Column(Modifier.padding(12.dp)) {
                        // A stat without an icon shows only its value and label.
                        stat.icon?.let { Icon(it, contentDescription = null) }
                        Text(stat.value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                        Text(stat.label, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        // Header actions sit between the tiles and the list, whether or not the list is empty.
        headerActions()
        // Shown only for an empty list; the forEach below then draws nothing, and the footer still
        // follows.
        if (items.isEmpty()) {
            Icon(emptyIcon, contentDescription = null)
            Text(emptyTitle, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(emptyMessage, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        items.forEach { order ->
            Card(onClick = { onItemClick(order) }, modifier = Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    // A blank order number is replaced, so number "" with title "Heizung" reads
                    // "Ohne Nummer - Heizung".
                    Text(order.orderNumber.ifBlank { "Ohne Nummer" } + " - " + order.title, fontWeight = FontWeight.Bold)
                    // The second line joins the status label with the gross total as formatted by
                    // Formats.formatMoney.
                    Text(order.status.label + " - " + Formats.formatMoney(order.totalGross), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // A null footer draws nothing after the cards.
        footer?.invoke()
    }
}
