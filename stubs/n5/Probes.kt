// Kotlin's internal continuation wrappers of kotlin.coroutines.intrinsics under their shrinker names:
// n5.b_2/n5.c_2 start a suspend lambda with a receiver (createCoroutineUnintercepted, with an empty
// or another context), n5.d_2/n5.e_2 are the probe completions of startCoroutineUnintercepted.
// Each hands on to the real stdlib.
package n5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class b_2<R, T>(completion: Continuation<T>, receiver: R, block: suspend R.() -> T) :
    Continuation<Unit> by block.createCoroutineUnintercepted(receiver, completion)

class c_2<R, T>(completion: Continuation<T>, context: CoroutineContext, block: suspend R.() -> T, receiver: R) :
    Continuation<Unit> by block.createCoroutineUnintercepted(receiver, completion)

class d_2<T>(completion: Continuation<T>) : Continuation<T> by completion

class e_2<T>(completion: Continuation<T>, context: CoroutineContext) : Continuation<T> by completion
