/*
 * Lays out one tour page as an optional small icon tinted with the primary color, a semibold
 * headline passed to HelpText, and a muted small body text, stacked with 4dp gaps. TourPageCard
 * instead hands title, body and icon to HelpCard with null for its other two arguments.
 */
package app.forms3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun TourPageContent(painter: ImageVector?, title: String, body: String) {
    Column(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // With no painter the Column simply has one child fewer, so the title moves to the top
        // instead of leaving an empty 18dp slot.
        if (painter != null) {
            Icon(painter, null, Modifier.size(18.dp), MaterialTheme.colorScheme.primary)
        }
        HelpText(title, MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold), null)
        Text(body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun TourPageCard(title: String, body: String, painter: ImageVector?) {
    HelpCard(title, body, null, painter, null)
}
