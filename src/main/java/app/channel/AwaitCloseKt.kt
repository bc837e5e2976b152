package app.channel

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

// Suspends until the channel is closed, then runs block (also on cancellation or failure).
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The context's Job must be this producer scope itself; a call from a nested coroutine throws
    // before registering anything.
    if (coroutineContext[Job] !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        block()
    }
}
