// kotlinx.coroutines' MutexImpl lock waiter (CancellableContinuationWithOwner, kotlinx.coroutines.sync)
// under its shrinker name Y6.b_2: c = the owner the waiter locks for.
package Y6

class b_2(@JvmField val c: Any?)
