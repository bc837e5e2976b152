// kotlinx.coroutines' SafeCollector under its shrinker name S6.z_2: the collector's context [c],
// as NavActionPair case 1 (the merged flow-invariant check) reads it.
package S6

import kotlin.coroutines.CoroutineContext

abstract class z_2(@JvmField val c: CoroutineContext)
