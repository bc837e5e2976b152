// Compose foundation's LazyColumn in its lowered form (LazyDslKt) under the name lowered callers use:
// lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
// flingBehavior, userScrollEnabled, content, composer, changed); content fills a lazylist.ContentForName.
package widgets

import androidx.compose.ui.Modifier
import androidx.compose.ui.layoutNode
import lazylist.ContentForName

object LazyColumns {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lazyColumn(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: Any?, changed: Int,
    ) = layoutNode("list", modifier as? Modifier ?: Modifier) { (content as (ContentForName) -> Any?)(ContentForName()) }
}
