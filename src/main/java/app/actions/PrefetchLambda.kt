/*
 * Provides a one-argument lambda whose kind chooses among a target search, prefetch scheduling for
 * list or grid layouts, placement at a vertical offset, and inserting a collection into a list.
 */
package app.actions

import androidx.compose.foundation.lazy.layout.Y_2
import androidx.compose.ui.layout.P_2
import androidx.compose.ui.layout.Q_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import lazylist.ListState
import snapshots.SnapshotScope

class PrefetchLambda : Lambda<Any?>, (Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val offset: Int

    constructor(offset: Int, kind: Int, target: Any?) : super(1) {
        this.kind = kind
        this.target = target
        this.offset = offset
    }

    /**
     * This constructor fixes kind 4, the insert branch, with items as the target.
     */
    constructor(offset: Int, items: Collection<*>) : super(1) {
        this.kind = 4
        this.offset = offset
        this.target = items
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // The ref receives the raw result, null included, while the lambda returns false
                // in place of null.
                val result =
                    TargetSearch.search(o as TargetNode, offset)
                (target as Ref.ObjectRef<Boolean?>).element = result
                return result ?: false
            }
            1 -> {
                val scope = o as Y_2
                val info = (target as ListState).layoutInfo
                val snapshot = SnapshotScope.current()
                val observer = snapshot?.readObserver()
                SnapshotScope.restore(snapshot, SnapshotScope.makeNonObservable(snapshot), observer)
                // Schedules offset through offset + count - 1. For example, offset 10 and count 3
                // prefetch 10, 11 and 12; a count of 0 schedules nothing.
                for (index in 0 until info.count) {
                    scope.schedulePrefetch(offset + index)
                }
                return Unit
            }
            2 -> {
                val scope = o as Y_2
                val info = (target as androidx.compose.foundation.lazy.grid.w).a
                val snapshot = SnapshotScope.current()
                val observer = snapshot?.readObserver()
                SnapshotScope.restore(snapshot, SnapshotScope.makeNonObservable(snapshot), observer)
                for (index in 0 until info.count) {
                    scope.schedulePrefetch(offset + index)
                }
                return Unit
            }
            3 -> {
                val placementScope = o as P_2
                // The target is placed at x 0 and y -offset, so an offset of 8 places it at y -8.
                val y = -offset
                P_2.e(placementScope, target as Q_2, 0, y)
                return Unit
            }
            else -> return (o as MutableList<Any?>).addAll(offset, target as Collection<Any?>)
        }
    }
}
