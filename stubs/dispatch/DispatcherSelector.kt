// The coroutine context Room's CoroutinesRoom.execute picks for a DAO write (see A.d_2.f), under the
// name dispatch.DispatcherSelector.
package dispatch

import kotlin.coroutines.CoroutineContext

object DispatcherSelector {
    fun select(context: CoroutineContext, key: CoroutineContext.Key<*>, db: androidx.room.RoomDatabase): CoroutineContext =
        A.d_2.f(context, key, db)
}
