/*
 * Creates and starts suspend lambdas with a receiver without going through a dispatcher. It also
 * unwraps a continuation to its intercepted form when its type allows it.
 */
package app.util2

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    if (this is o5.a_2) {
        return (this as o5.a_2)
            .create(receiver, completion)
    }

    val context = completion.context
    // The context is compared by identity with the EmptyCoroutineContext singleton to choose
    // between the two wrapper types.
    val probeCompletion = if (context === EmptyCoroutineContext) {
        n5.b_2(completion, receiver, this)
    } else {
        n5.c_2(completion, context, this, receiver)
    }

    return probeCompletion
}

@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> {
    val continuation = this as? o5.c_2
    // A continuation of another type, or one whose intercepted() gives null, is returned
    // unchanged.
    return if (continuation != null) {
        (continuation.intercepted() ?: this) as Continuation<T>
    } else {
        this
    }
}

@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    val probeCompletion = if (context === EmptyCoroutineContext) {
        n5.d_2(completion)
    } else {
        n5.e_2(completion, context)
    }

    // The lambda runs at once on the caller's thread and its raw return is passed back, so callers
    // must handle a suspension marker as well as a result.
    return (this as Function2<R, Continuation<T>, Any?>)
        .invoke(receiver, probeCompletion)
}
