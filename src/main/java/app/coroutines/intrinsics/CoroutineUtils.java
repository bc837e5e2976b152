/*
 * Re-exports CoroutineSingletons.COROUTINE_SUSPENDED so code in this package can use the same
 * marker instance.
 */
package app.coroutines.intrinsics;

import intrinsics.CoroutineSingletons;

public abstract class CoroutineUtils {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
