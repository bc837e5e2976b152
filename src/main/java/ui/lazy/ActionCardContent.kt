/*
 * Renders a help topic as card content: a header row with the title and, when enabled, a forward
 * arrow, followed by the description. The row and the description are emitted as two sibling
 * composables, so how they stack comes from the layout the caller invokes this in.
 */
package ui.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.help2.HelpTopic

class ActionCardContent(
    private val task: HelpTopic,
    private val showOpenButton: Boolean,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width left after the 8dp gap and the 20dp icon,
            // so a long title wraps instead of pushing the arrow out of the row.
            Text(
                text = task.title,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Without the button, the title alone fills the row width.
            if (showOpenButton) {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = "Direkt öffnen",
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
        // The 4dp top padding separates the description from the header row. The onSurfaceVariant
        // colour marks it as secondary text.
        Text(
            text = task.description,
            modifier = Modifier.padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
