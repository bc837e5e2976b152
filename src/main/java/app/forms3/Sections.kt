package app.forms3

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
import app.ui.components.SectionCard
import app.util2.isDefault

// The section pieces of the settings and form screens; each is a SectionCard.

/** A settings section: a card with a title (none when null), a subtitle and an action beside the title. */
@Composable
fun SettingsSection(
    title: String?,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    description: String? = null,
    headerAction: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) = SectionCard(title = title, modifier = modifier, subtitle = subtitle ?: description, action = headerAction, content = content)

/** A heading between sections, for a part that is not in a card. */
@Composable
fun SettingsSectionHeader(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
}

/** A section without a title: a card around [children]. */
@Composable
fun FormSection(modifier: Modifier = Modifier, children: @Composable () -> Unit) =
    SectionCard(modifier = modifier, content = children)

/** SectionCard's compiled form under the names its Java and compiled Kotlin callers use. */
object SectionCards {
    @JvmStatic
    fun Section(title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?, composer: n_2?, changed: Int, default: Int) =
        SectionCard(title, modifier, subtitle, action, content, composer, changed, default)
}

/** SectionCard's compiled form as TimerScreens calls it (Sections.card). */
object Sections {
    @JvmStatic
    fun card(title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?, composer: n_2?, changed: Int, default: Int) =
        SectionCard(title, modifier, subtitle, action, content, composer, changed, default)
}

object FormSections {
    @JvmStatic
    fun section(title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?, composer: n_2?, changed: Int, default: Int) =
        SectionCard(title, modifier, subtitle, action, content, composer, changed, default)
}

object FormSection {
    @JvmStatic
    fun Section(title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?, composer: n_2?, changed: Int, default: Int) =
        SectionCard(title, modifier, subtitle, action, content, composer, changed, default)
}

/** A small rounded label for a status; the colors are ARGB values as the compiled callers pass them. */
object StatusChip {
    @JvmStatic
    fun render(text: String?, modifier: Modifier?, color: Long, containerColor: Long, composer: n_2?, changed: Int, default: Int) {
        Surface(
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            shape = RoundedCornerShape(50),
            color = Color(containerColor),
        ) {
            Text(
                text.orEmpty(),
                color = Color(color),
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            )
        }
    }
}
