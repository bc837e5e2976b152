package app.ui

/**
 * One-argument lambda whose body is selected by [kind]; [captured] is the value it closes over.
 */
class DispatchingLambda1(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            // Matching uses equals, so null matches only null.
            0 -> p1 == captured
            1 -> captured
            2 -> captured
            else ->
                run {
                    // Callbacks run in list order with the same argument; an empty list does
                    // nothing and the result is Unit.
                    @Suppress("UNCHECKED_CAST")
                    val callbacks = captured as List<(Any?) -> Any?>
                    val size = callbacks.size
                    for (i in 0 until size) callbacks[i].invoke(p1)
                    Unit
                }
        }
}
