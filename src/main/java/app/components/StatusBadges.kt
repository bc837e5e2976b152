/*
 * Draws a short text label inside a pill-shaped colored surface. Callers pass both colors as
 * packed ARGB Long values and may pass a null modifier.
 */
package app.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The status badge in its compiled form: text, modifier, container and text color (ARGB), composer, changed, default mask. */
object StatusBadges {
    @JvmStatic
    @Composable
    fun badge(text: String, modifier: Modifier?, containerColor: Long, contentColor: Long, composer: n_2?, changed: Int, default: Int) {
        // RoundedCornerShape(50) rounds each corner by half the smaller side, so the surface stays
        // a pill at any text length. A null modifier falls back to the empty Modifier.
        Surface(modifier = modifier ?: Modifier, shape = RoundedCornerShape(50), color = Color(containerColor)) {
            Text(
                text,
                color = Color(contentColor),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            )
        }
    }
}
