/*
 * Wraps a throwable in a Failure and rethrows it when checked.
 */
package app.util2

import app.coroutines.intrinsics.Failure

fun createFailure(exception: Throwable): Failure = Failure(exception)

fun checkFailure(result: Any?) {
    if (result is Failure) throw result.exception
}
