/*
 * Collects the distinct uuids of in-scope records from the orders table; duplicate uuids collapse
 * in the set.
 */
package app.util2

import de.norvoto.pro.core.sync.SyncRecord
import sync.SyncClientScope

fun collectOrderIds(
    orders: List<SyncRecord>,
    scope: SyncClientScope,
): Set<String> =
    orders
        .filter { it.table == "orders" }
        .filter { scope.isInScope(it) }
        .map { it.uuid }
        .toSet()
