package app.labels

import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import app.components.StatusBadges

/**
 * The status label of the list items (e.g. "Aktiv", "Gesperrt", "Offen") in the compiled form:
 * text, modifier, text colour, background colour, composer, changed, default mask.
 */
object FormLabels {
    @JvmStatic
    fun label(text: String, modifier: Modifier?, contentColor: Long, containerColor: Long, composer: n_2?, changed: Int, default: Int) =
        StatusBadges.badge(text, modifier, containerColor, contentColor, composer, changed, default)
}
