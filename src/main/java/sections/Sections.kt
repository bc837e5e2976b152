package sections

import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import app.ui.components.SectionCard

/** The labelled section of the signature screen in its compiled form (a SectionCard). */
object Sections {
    @JvmStatic
    fun LabeledSection(title: String?, modifier: Modifier?, subtitle: String?, action: Any?, content: Any?, composer: n_2?, changed: Int, default: Int) =
        SectionCard(title, modifier, subtitle, action, content, composer, changed, default)
}
