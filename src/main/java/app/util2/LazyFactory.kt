/*
 * Picks a Lazy implementation from the requested thread-safety mode.
 */
package app.util2

import app.coroutines.intrinsics.SafeLazy
import core.SynchronizedLazy
import app.coroutines.intrinsics.UninitializedValue
import support.UnsafeLazy

object LazyFactory {
inline fun <T> Lazy(mode: LazyThreadSafetyMode, noinline initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
        // PUBLICATION and NONE set the initializer and the uninitialized marker after construction
        // rather than through a constructor.
        LazyThreadSafetyMode.PUBLICATION -> SafeLazy<T>().also {
            it.initializer = initializer
            it.c = UninitializedValue.INSTANCE
        }
        LazyThreadSafetyMode.NONE -> UnsafeLazy<T>(1).also {
            it.initializer = initializer
            it.storedValue = UninitializedValue.INSTANCE
        }
    }

/**
 * Returns the same synchronized implementation as the SYNCHRONIZED mode.
 */
inline fun <T> createUnsafeLazy(noinline initializer: () -> T) = SynchronizedLazy(initializer)
}
