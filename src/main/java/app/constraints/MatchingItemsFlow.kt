/*
 * Keeps only the source items that apply to the given constraints and observes each of them as its
 * own flow. The flows are combined so that every update emits the first state that is not
 * BackupUiState, or BackupUiState when all are. The result passes through R6.P_2.h and is
 * collected by a collector built from the listener and constraints.
 */
package app.constraints

import app.detail.DetailSnapshot
import app.lookup.CustomerLookupResult
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combineTransform

internal class MatchingItemsFlow(
    private val source: CustomerLookupResult,
    private val constraints: DetailSnapshot,
    private val listener: ConstraintsListener
) {
    suspend fun observe() {
        // An empty match list yields a combine over no flows.
        val matching = source.items.filter { it.appliesTo(constraints) }
        R6.P_2.h(combineTransform<Any?, Any?>(matching.map { channelFlow<Any?> { it.observe(this) } }) { ArrayListEmitter(0).emit(this, it) })
            .collect(R6.C_2(listener, 2, constraints))
    }
}
