package app.forms3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The small pieces of the form screens: a label chip, a divider and a label/value row.

/** A small rounded label, e.g. the field type or "Pflicht". */
@Composable
fun FormText(
    text: String,
    containerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
) {
    Surface(shape = RoundedCornerShape(50), color = containerColor) {
        Text(
            text, color = contentColor, style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        )
    }
}

/** The line a separator field shows. */
@Composable
fun FormDivider() = HorizontalDivider(Modifier.padding(vertical = 4.dp))

/** One answer of a filled form: the label left, the value right. */
@Composable
fun FormValueRow(label: String, value: String, modifier: Modifier?) {
    Row((modifier ?: Modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A help text in the given style (TourPageContent's title). */
@Composable
fun HelpText(text: String, style: TextStyle, modifier: Modifier?) = Text(text, modifier ?: Modifier, style = style)

/** A card with a tour page's icon, title and text; tappable when [onClick] is given (TourPageCard). */
@Composable
fun HelpCard(title: String, body: String, modifier: Modifier?, painter: ImageVector?, onClick: (() -> Unit)?) {
    val cardModifier = modifier ?: Modifier.fillMaxWidth()
    val content: @Composable () -> Unit = {
        if (painter != null) Icon(painter, null, tint = MaterialTheme.colorScheme.primary)
        HelpText(title, MaterialTheme.typography.titleMedium, null)
        Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    if (onClick == null) Card(cardModifier) { content() } else Card(onClick, cardModifier) { content() }
}
