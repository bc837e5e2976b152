package listing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import app.compose.ComposableContent
import ui.lazy.EmptyStateItem

/** Fixed items of the "Wo finde ich was?" list (SignatureScreenActions kind 8) as lowered item contents (item scope, composer, changed). */
object SearchListSingletons {
    /** The screen's heading above the search field. */
    @JvmField
    val header = ComposableContent(false, -1419834625, { scope: Any?, _: Any?, _: Any? ->
        EmptyStateItem.hintItem(scope as LazyItemScope)
    })

    /** Instead of the rows when no topic matches the search. */
    @JvmField
    val emptyState = ComposableContent(false, 1902571838, { _: Any?, _: Any?, _: Any? ->
        Text("Nichts gefunden. Versuche es mit einem anderen Stichwort.")
    })
}
