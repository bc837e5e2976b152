package components

import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import app.components.LabeledValue
import app.ui.components.SectionCard

/** The section pieces of the document screen in their compiled form: the arguments, then composer, changed (and the default mask). */
object Sections {
    /** A card with title, subtitle and [content] (a composable lambda). */
    @JvmStatic
    fun section(title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?, composer: n_2?, changed: Int, default: Int) =
        SectionCard(title, modifier, subtitle, action, content, composer, changed, default)

    /** One line of the details: label and value. */
    @JvmStatic
    fun detailRow(label: String, value: String, modifier: Modifier?, composer: n_2?, changed: Int) = LabeledValue(label, value, null)
}
