// Room names under the app.database style of the DAO code: RoomDatabase = androidx.room.RoomDatabase
// (as H1.v_2), RoomQuery = RoomSQLiteQuery (as H1.z_2), RoomQueryFactory = RoomSQLiteQuery.acquire and
// CoroutinesRoom.execute, RoomFlowQuery = CoroutinesRoom.createFlow's flow body, FetchTask = the block
// CoroutinesRoom.execute runs a callable in, AppDispatchers.io = the TransactionElement key.
package app.database

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

typealias RoomDatabase = H1.v_2

typealias RoomQuery = H1.z_2

object RoomQueryFactory {
    fun acquire(argCount: Int, sql: String): RoomQuery = H1.g_2.a(argCount, sql)

    suspend fun <R> execute(db: androidx.room.RoomDatabase, signal: CancellationSignal?, callable: Callable<*>): R =
        H1.g_2.c(db, signal, callable)
}

fun <R> RoomFlowQuery(db: androidx.room.RoomDatabase, tableNames: Array<String>, callable: Callable<*>, unused: Any?): suspend FlowCollector<R>.() -> Unit =
    H1.d_2(db, tableNames, callable, unused)

fun FetchTask(callable: Callable<*>, unused: Any?): suspend CoroutineScope.() -> Any? = { callable.call() }

object AppDispatchers {
    val io: kotlin.coroutines.CoroutineContext.Key<*> = H1.C_2.b
}
