package app.forms3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** A sub-heading inside a form section. */
object SectionTitle {
    /** Compiled-form call: title, modifier, composer, changed, default. */
    @JvmStatic
    fun show(title: String, modifier: Modifier?, composer: Any?, changed: Int, default: Int) {
        Text(title, modifier = modifier ?: Modifier, style = MaterialTheme.typography.titleSmall)
    }
}
