package app.forms3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Y1_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.SectionCard

/**
 * Shared cards of the lists (users, help, results) as their compiled lambdas call them, with the
 * composer, its flags and the defaults mask last.
 */
object BackupLogDao {
    /** A card with a title, an optional subtitle and action, and its content. */
    @JvmStatic
    fun titledSection(
        title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?, composer: n_2?, changed: Int, default: Int,
    ) = SectionCard(title, modifier, subtitle, action, content, composer, changed, default)

    /** A small coloured badge with a status word ("Aktiv", "Gesperrt"). */
    @JvmStatic
    fun statusBadge(text: String, modifier: Modifier?, containerColor: Long, contentColor: Long, composer: n_2?, changed: Int, default: Int) =
        Card(modifier = modifier ?: Modifier, colors = CardDefaults.cardColors(containerColor = Color(containerColor))) {
            Text(text, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = Color(contentColor))
        }

    /** A tile with a figure and its label, an icon above when given. */
    @JvmStatic
    fun statTile(label: String, value: String, modifier: Modifier?, icon: K0.e_2?, composer: n_2?, changed: Int, default: Int) =
        Card(modifier = modifier ?: Modifier) {
            Column(Modifier.padding(12.dp)) {
                if (icon != null) Y1_2.a(icon, label, null, 0L, composer, 0, 12)
                Text(value, style = MaterialTheme.typography.titleLarge)
                Text(label)
            }
        }
}
