// kotlinx.coroutines' BuildersKt.launch with its defaults mask under the name some lowered callers
// use (app.jobs.JobLauncher.launch): the same launch as O6.F_2.y.
package app.jobs

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object JobLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        O6.F_2.y(scope, context, start, block, mask)
}
