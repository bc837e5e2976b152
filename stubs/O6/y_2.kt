// Kotlin's AbstractCoroutineContextKey (kotlin.coroutines) under its shrinker name O6.y_2: the real
// key, with its safe cast as b(element) and its topmost base key as c.
package O6

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext

@OptIn(ExperimentalStdlibApi::class)
abstract class y_2<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (CoroutineContext.Element) -> E?,
) : AbstractCoroutineContextKey<B, E>(baseKey, safeCast) {
    @JvmField val c: CoroutineContext.Key<*> = if (baseKey is y_2<*, *>) baseKey.c else baseKey

    fun b(element: CoroutineContext.Element): E? = safeCast(element)
}
