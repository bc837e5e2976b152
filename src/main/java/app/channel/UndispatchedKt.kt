/*
 * Runs block directly in the caller, with coroutine as its continuation, and turns the outcome
 * into a return value, COROUTINE_SUSPENDED or a thrown exception.
 */
package app.channel

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

fun runUndispatched(
    coroutine: T6.r_2,
    receiver: T6.r_2,
    block: suspend T6.r_2.() -> Any?,
): Any? {
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<T6.r_2, T6.r_2, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // A throw from block is not propagated here; it is wrapped and handed to coroutine.E like
        // any other result.
        O6.v_2(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val completionResult = coroutine.E(result)
    // Still waiting for children to complete.
    if (completionResult === O6.F_2.e) return COROUTINE_SUSPENDED
    // The wrapped exception is rethrown only after coroutine.E has processed it.
    if (completionResult is O6.v_2) throw completionResult.a
    return O6.F_2.G(completionResult)
}
