package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.n_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.isDefault
import app.util2.loweredContent

/**
 * A card for one section of a screen: a title with an optional action beside it, a grey subtitle
 * (or description) under it, then the content.
 */
@Composable
fun SectionCard(
    title: String? = null,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    action: (@Composable () -> Unit)? = null,
    description: String? = null,
    content: @Composable () -> Unit,
) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (title != null || action != null) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(title.orEmpty(), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    action?.invoke()
                }
            }
            val text = subtitle ?: description
            if (!text.isNullOrBlank()) {
                Text(text, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            content()
        }
    }
}

/** The compiled form: (title, modifier, subtitle, action, content, composer, changed, default mask). */
fun SectionCard(
    title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?,
    composer: n_2?, changed: Int, default: Int,
) = SectionCard(
    title = if (default.isDefault(0)) null else title,
    modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
    subtitle = if (default.isDefault(2)) null else subtitle,
    action = if (default.isDefault(3)) null else loweredContent(action),
    content = loweredContent(content) ?: {},
)

/** The compiled form under the name its Java and compiled Kotlin callers use. */
object SectionCard {
    @JvmStatic
    fun Section(
        title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?,
        composer: n_2?, changed: Int, default: Int,
    ) = SectionCard(title, modifier, subtitle, action, content, composer, changed, default)
}
