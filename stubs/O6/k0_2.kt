// kotlinx.coroutines' CompletableJob under its shrinker name O6.k0_2, judged from its one use: a
// merged library function reference (ReferenceInvoker case 5, which no app code builds) hands a
// Throwable to i, taken here as completeExceptionally.
package O6

import kotlinx.coroutines.CompletableJob

typealias k0_2 = CompletableJob

fun CompletableJob.i(exception: Throwable): Boolean = completeExceptionally(exception)
