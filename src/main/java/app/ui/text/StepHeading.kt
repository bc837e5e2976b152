/*
 * Shows a step's heading in the theme's titleLarge style; a null modifier falls back to the plain
 * Modifier.
 */
package app.ui.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Überschrift über dem aktuellen Schritt einer Anleitung. */
@Composable
fun StepHeading(text: String, modifier: Modifier?) {
    Text(text, modifier = modifier ?: Modifier, style = MaterialTheme.typography.titleLarge)
}
