// Kotlin's coroutine context pieces under their shrinker names: m5.h (CoroutineContext.Key),
// m5.f_2 (AbstractCoroutineContextElement), m5.j_2.b (EmptyCoroutineContext), m5.e_2.b
// (ContinuationInterceptor.Key) and m5.b_2.n (the fold step of CoroutineContext.plus).
package m5

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias h = CoroutineContext.Key<*>
typealias f_2 = AbstractCoroutineContextElement

object j_2 {
    @JvmField val b: CoroutineContext = EmptyCoroutineContext
}

object e_2 {
    @JvmField val b: CoroutineContext.Key<*> = ContinuationInterceptor.Key
}

object b_2 {
    /** Adds one element to the context folded so far (what `plus` does for each element). */
    @JvmField val n: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element -> acc + element }
}
