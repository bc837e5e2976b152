package app.company.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Karteninhalt: Text, dessen Farbe von der Hervorhebung abhaengt. */
internal fun InfoCard(highlighted: Boolean, text: String): @Composable ColumnScope.() -> Unit = {
    val style = MaterialTheme.typography.bodyLarge
    val color = if (highlighted) {
        // Highlighted cards use onSurfaceVariant, others use onSurface. The colour is applied to the
        // text, which has 14 dp padding.
        MaterialTheme.colorScheme.onSurfaceVariant
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    Text(
        text = text,
        modifier = Modifier.padding(14.dp),
        color = color,
        style = style
    )
}
