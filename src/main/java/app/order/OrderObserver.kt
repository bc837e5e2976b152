package app.order

import app.database.dao.OrderDaoImpl2
import app.database.dao.OrderNumbersQuery
import de.norvoto.pro.core.database.entity.OrderEntity
import kotlinx.coroutines.flow.map

class OrderObserver(
    private val repositories: OrderDetailViewModel,
    private val uuid: String
) {
    /**
     * Suspends while collecting. Each emitted row replaces only state.orderValue, so updates from
     * the other collectors are kept.
     */
    suspend fun run() {
        val orderDao = repositories.orderDao as OrderDaoImpl2
        val query = H1.g_2.a(1, "SELECT * FROM orders WHERE uuid = ? LIMIT 1")
        query.M0(1, uuid)
        val tables = arrayOf("orders")
        val task = OrderNumbersQuery(orderDao, query, 4) // kind 4: observed order rows (here at most one)
        // Re-runs the query whenever the "orders" table changes
        R6.j_2(H1.d_2<List<OrderEntity>>(orderDao.database, tables, task, null)).map { it.firstOrNull() }.collect(UiStateEmitter(repositories, 3))
    }
}
