/*
 * Renders the item at an index of a lazy list whose elements all share one kind. Kind 0 treats
 * them as HelpTopic results shown through showResultCard, and any other kind treats them as
 * ListEntry rows inside a FormSection. The click handler is wrapped in an ItemClickAction that is
 * remembered per item and callback, so recomposition reuses it until either changes.
 */
package ui.lazy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.progress.ItemClickAction
import app.collections.SearchScreens.showResultCard
import app.entries.ListEntryContent
import app.forms3.FormSection
import app.forms3.ListEntry
import app.help2.HelpTopic

class LazyItemRenderer(
    private val items: List<Any?>,
    private val onClick: Function1<*, *>?,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Any?, Any?, Unit> {
    /**
     * Ignores its last two arguments and forwards to the composable invoke.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Any?, changed: Any?) = invoke(scope, index)

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when the list holds another type for this
                // kind.
                val task = items[index] as HelpTopic
                val data = remember(task, onClick) {
                    ItemClickAction(task, 3, onClick)
                }

                showResultCard(task, data)
            }

            else -> {
                val entry = items[index] as ListEntry
                // nur klickbar mit Callback und nicht-leerem Ziel
                val clickable = onClick != null && entry.id.isNotBlank()
                var modifier: Modifier = Modifier
                if (clickable) {
                    // Keyed on the callback and the entry, so a new callback or entry builds a new
                    // action; an entry that is not clickable keeps the plain Modifier.
                    val action = remember(onClick, entry) {
                        ItemClickAction(onClick, 5, entry)
                    }
                    modifier = modifier.clickable(onClick = action)
                }
                FormSection(
                    modifier = modifier,
                    children = { ListEntryContent(entry) },
                )
            }
        }
    }
}
