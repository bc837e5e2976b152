/*
 * Starts observing constraints for a lookup result on a given dispatcher and returns a Job that
 * controls the observation.
 */
package app.constraints

import app.detail.DetailSnapshot
import app.logging.Logger
import app.lookup.CustomerLookupResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

/**
 * The observation runs in a new scope whose parent is the returned job, so cancelling that job
 * stops the flow collection.
 */
fun CustomerLookupResult.observeConstraints(
    constraints: DetailSnapshot,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): Job = Job().let { job ->
    CoroutineScope(dispatcher + job).launch { MatchingItemsFlow(this@observeConstraints, constraints, listener).observe() }
    // The launched coroutine is a child of this job, which is returned immediately and not
    // awaited.
    job
}
