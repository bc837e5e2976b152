// Room's RoomSQLiteQuery.acquire and CoroutinesRoom.execute under the shrinker name H1.g_2, and
// CoroutinesRoom.createFlow's flow body under H1.d_2. Each delegates to the real Room call.
package H1

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

object g_2 {
    @JvmStatic
    fun a(argCount: Int, sql: String): z_2 = z_2(RoomSQLiteQuery.acquire(sql, argCount))

    @Suppress("UNCHECKED_CAST")
    suspend fun <R> c(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<*>): R =
        CoroutinesRoom.execute(db, false, signal, callable as Callable<R>)
}

@Suppress("UNCHECKED_CAST")
fun <R> d_2(db: RoomDatabase, tableNames: Array<String>, callable: Callable<*>, unused: Any?): suspend FlowCollector<R>.() -> Unit =
    { emitAll(CoroutinesRoom.createFlow(db, false, tableNames, callable as Callable<R>)) }
