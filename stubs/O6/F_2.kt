// kotlinx.coroutines' builders (BuildersKt.launch with its defaults mask, JobKt.cancel) under the
// shrinker name O6.F_2. A lowered block is run through its own invoke with the scope and
// continuation under their shrinker names, so its casts hold on every start path.
package O6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object F_2 {
    @JvmStatic
    fun y(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context!!,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        ) { runBlock(block, this) }

    @JvmStatic
    fun i(context: CoroutineContext) = context.cancel(null)

    @Suppress("UNCHECKED_CAST")
    internal suspend fun runBlock(block: Any, receiver: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> (block as Function2<Any?, Any?, Any?>).invoke(D_2.of(receiver), m5.d_2.of(c)) }
}
