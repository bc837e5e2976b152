// Kotlin's CoroutineContext and CoroutineContext.Element under their shrinker names m5.i_2 and m5.g_2.
package m5

typealias i_2 = kotlin.coroutines.CoroutineContext
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
