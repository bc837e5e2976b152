package app.order

import app.database.dao.OrderDaoImpl2
import app.database.dao.WriteTask
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class OrderSyncRunner(
    private val repositories: OrderDetailViewModel,
    private val uuid: String
) {
    /**
     * Returns only after task.call() finishes. The task's result is discarded, so only its side
     * effect matters.
     */
    suspend fun run() {
        val orderDao = repositories.orderDao as OrderDaoImpl2
        val task = WriteTask(orderDao, 20, uuid)
        val database = orderDao.database
        // Runs the task in place when the database allows it, otherwise on the context derived for the database
        if (database.m() && database.j()) {
            task.call()
        } else {
            // withContext suspends until the call returns, so both branches finish the task before
            // run returns.
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) { task.call() }
        }
    }
}
