package app.demo2

import de.norvoto.pro.core.database.entity.OrderEntity

/** Demo-Aufträge nach ihrem Schlüssel (auftrag-0001 …), so dass Beleg 0001 zu auftrag-0001 gehört wie die Unterschriften. */
class OrderComparator : Comparator<OrderEntity> {
    override fun compare(a: OrderEntity, b: OrderEntity): Int = compareValuesBy(a, b) { it.uuid }
}
