/*
 * Renders one of several small Compose blocks chosen by caseIndex, casting the untyped captured,
 * data and scope values to whatever that block needs. Cases 0 to 4 each draw their block and
 * return early. Any other index, including the 5 set by the secondary constructor, falls through
 * to the order header at the end. Callers must pair each index with matching argument types,
 * because a mismatch only shows up as a ClassCastException when the block composes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.demo.DemoPromptButtons
import app.ui.list.ItemListContent
import app.order.OrderDetailUiState as OrderFormUiState
import app.util2.OrderHeader
import app.ui.tour.MinFontSize
import app.forms3.ScreenHeader as TourHeader
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.MediaType
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus

/**
 * Composable content blocks; [caseIndex] selects which one is shown.
 */
@Suppress("UNCHECKED_CAST")
internal class MediaCaptureContent(
    val captured: Any?,
    val caseIndex: Int,
    val data: Any?,
) {
    /**
     * Builds the order-header variant: the state goes into captured, the order into data, and
     * index 5 sends invoke past every when branch to the OrderHeader call.
     */
    constructor(order: OrderEntity?, state: MutableState<OrderFormUiState>) : this(state, 5, order)

    /**
     * Only cases 1 and 3 read scope, as padding and as the BoxWithConstraints scope; the other
     * cases ignore it.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                val state by captured as MutableState<MediaCaptureUiState>
                Text(
                    text = when {
                        // The && short-circuits, so data is cast to MutableState<Boolean> only
                        // when the type is video; for photos data may hold anything. A true flag
                        // switches the label to the stop-recording text.
                        state.mediaType == MediaType.VIDEO && (data as MutableState<Boolean>).value -> {
                            "Aufnahme beenden"
                        }
                        state.mediaType == MediaType.VIDEO -> {
                            "Video aufnehmen"
                        }
                        else -> {
                            "Foto aufnehmen"
                        }
                    },
                )
                return Unit
            }
            1 -> {
                val innerPadding = scope as PaddingValues
                val onItemClick = captured as Function1<*, *>
                val text = data as String
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = remember(onItemClick, text) {
                        // The list content is remembered with the click handler and text as keys,
                        // so it is rebuilt only when one of them changes rather than on every
                        // recomposition.
                        ItemListContent(onItemClick, text)
                    },
                )
                return Unit
            }
            2 -> {
                Column(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = "Erst mal ausprobieren?",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = "Sieh dir die App mit Beispiel-Daten an.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // captured and data are the two click handlers; each button has weight 1f,
                        // so the two share the row width equally.
                        Button(
                            onClick = captured as () -> Unit,
                            modifier = Modifier.weight(1f),
                            content = DemoPromptButtons.primaryContent,
                        )
                        OutlinedButton(
                            onClick = data as () -> Unit,
                            modifier = Modifier.weight(1f),
                            content = DemoPromptButtons.secondaryContent,
                        )
                    }
                }
                return Unit
            }
            3 -> {
                val constraintsScope = scope as BoxWithConstraintsScope
                val text = captured as String
                val style = data as TextStyle
                val textMeasurer = rememberTextMeasurer()
                // Single-line width of the text, used to shrink the font so it fits the available width
                val textWidth = textMeasurer.measure(AnnotatedString(text), style).size.width
                val maxWidth = constraintsScope.constraints.maxWidth.toFloat()
                // Ratio of available width to measured width, capped at 1 so text only ever
                // shrinks: with 300 px available and 600 px measured, scale is 0.5. A zero width
                // on either side skips scaling.
                val scale = if (textWidth.toFloat() > 0f && maxWidth > 0f) {
                    (maxWidth / textWidth.toFloat()).coerceIn(0f, 1f)
                } else {
                    1f
                }
                // Continuing that example, a 20 sp font becomes 10 sp and is raised to MinFontSize
                // if that is lower; the ellipsis below covers text that still overflows at that
                // floor.
                val fittedStyle = style.copy(
                    fontSize = (style.fontSize.value * scale).coerceAtLeast(MinFontSize.value).sp
                )
                Text(
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = fittedStyle,
                )
                return Unit
            }
            4 -> {
                // captured and data are both passed on as strings, in that order.
                TourHeader(captured as String, data as String)
                return Unit
            }
        }
        // Without an order the header falls back to an empty number and city, OPEN status, NORMAL
        // priority and no schedule. The next number, customer name and signed flag always come
        // from the form state in captured.
        val order = data as OrderEntity?
        OrderHeader(
            orderNumber = order?.orderNumber.orEmpty(),
            nextNumber = (captured as MutableState<OrderFormUiState>).value.nextOrderNumber,
            status = order?.status ?: OrderStatus.OPEN,
            priority = order?.priority ?: OrderPriority.NORMAL,
            scheduled = order?.scheduledAt,
            customerName = captured.value.customer?.name.orEmpty(),
            address = order?.city.orEmpty(),
            signed = captured.value.isSigned,
        )
        return Unit
    }

}
