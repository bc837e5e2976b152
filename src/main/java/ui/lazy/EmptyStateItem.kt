/*
 * Draws one of two fixed list items, chosen by an integer kind. Kind 1 shows a FormSection with a
 * hint to start with the configurator, and every other kind shows a ScreenHeader that explains the
 * search.
 */
package ui.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import app.forms3.FormSection
import app.forms3.ScreenHeader

class EmptyStateItem(
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            1 -> FormSection(
                children = {
                    Text(
                        text = "Starte mit 'Konfigurator' und waehle eine passende Vorlage, um sofort alle Start-Projekte zu sehen.",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                },
            )

            else -> ScreenHeader(
                title = "Wo finde ich was?",
                unterzeile = "Tippe deine Aufgabe ein - die App zeigt dir den Weg.",
            )
        }
    }

    /**
     * hintItem uses kind 0 and so renders the ScreenHeader; placeholderItem uses kind 1 and
     * renders the FormSection hint.
     */
    companion object {
        val hintItem = EmptyStateItem(0)
        val placeholderItem = EmptyStateItem(1)
    }
}
