// Compose's LazyListScope under its shrinker name Z.h, with the lowered item/items calls:
// o(scope, key, content) = item(key) { content }, p(scope, count, key, itemContent, defaults) =
// items(count, key) { index -> itemContent }. The contents are lowered composable lambdas
// (item scope[, index], composer, changed). The stand-in's lists hand every content a Z.h.
package Z

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

interface h : LazyListScope {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun o(scope: h, key: Any?, content: Any?) =
            scope.item(key, null) {
                // t0.a_2 is every FunctionN at once; Kotlin's arity check would take it for a Function2.
                if (content is t0.a_2) content.invoke(this, currentComposer, 0)
                else (content as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0)
            }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun p(scope: h, count: Int, key: ((Int) -> Any)?, itemContent: Any?, defaults: Int) =
            scope.items(count, key) { index ->
                if (itemContent is t0.a_2) itemContent.invoke(this, index, currentComposer, 0)
                else (itemContent as (Any?, Any?, Any?, Any?) -> Any?)(this, index, currentComposer, 0)
            }
    }
}
