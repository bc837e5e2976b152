// kotlinx.coroutines' Job under its shrinker names O6.h0_2 (Job; getParent() = Job.parent, which
// 1.7 keeps internal: here the parent handle of a JobSupport is not reachable, so null) and
// O6.g0_2.b (Job's context key), as the merged flow-invariant check in NavActionPair case 1 reads them.
package O6

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

interface h0_2 : Job {
    fun getParent(): h0_2?
}

object g0_2 {
    @JvmField val b: CoroutineContext.Key<Job> = Job
}
