/*
 * Draws one figure tile: a Card holding a padded column with an optional icon, the value in bold
 * and the label in small grey print below it. The caller's modifier applies to the card.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A small card with one figure in bold and its label below, e.g. "Sicherungen" and "3"; an optional icon above. */
@Composable
fun StatTile(label: String, value: String, modifier: Modifier = Modifier, icon: ImageVector? = null) {
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            // With no icon, nothing is reserved above the value. The icon has no content
            // description, so it is treated as decorative.
            if (icon != null) Icon(icon, contentDescription = null)
            Text(value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
