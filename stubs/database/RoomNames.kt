// Room names under the database.* style of the DAO code: BaseDatabase = androidx.room.RoomDatabase
// (as H1.v_2), SqlQuery = RoomSQLiteQuery (as H1.z_2), RoomQueryFactory, RoomFlowQuery as in
// app.database, TransactionContextElement.key = Room's TransactionElement key.
package database

typealias BaseDatabase = H1.v_2

typealias SqlQuery = H1.z_2

typealias RoomQueryFactory = app.database.RoomQueryFactory

fun <R> RoomFlowQuery(db: androidx.room.RoomDatabase, tableNames: Array<String>, callable: java.util.concurrent.Callable<*>, unused: Any?) =
    app.database.RoomFlowQuery<R>(db, tableNames, callable, unused)

object TransactionContextElement {
    val key: kotlin.coroutines.CoroutineContext.Key<*> = H1.C_2.b
}
