// Stand-in for Compose foundation's LazyListIntervalContent (the LazyListScope a LazyColumn's content
// fills) under the name lowered callers use: item(scope, key, content) is LazyListScope.item$default,
// intervals is its MutableIntervalList. Like the stand-in's other lists it runs each item when it is added.
package lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.a_2

class ContentForName : Z.h {
    @JvmField val intervals = IntervalList(this)

    override fun item(key: Any?, contentType: Any?, content: LazyItemScope.() -> Unit) = a_2.content()

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) a_2.itemContent(i)
    }

    companion object {
        @JvmStatic
        fun item(scope: ContentForName, key: Any?, content: Any?) = Z.h.o(scope, key, content)

        /** The same item call under the name LazyColumnExtKt.lazyItem of other lowered callers. */
        @JvmStatic
        fun lazyItem(scope: ContentForName, key: Any?, content: Any?) = item(scope, key, content)
    }
}
