package app.demo2

import de.norvoto.pro.core.database.entity.OrderEntity

/** Demo-Aufträge nach Termin, bei gleichem Termin nach Auftragsnummer; ohne Termin zuletzt. */
class OrderComparator : Comparator<OrderEntity> {
    override fun compare(a: OrderEntity, b: OrderEntity): Int =
        compareValuesBy(a, b, { it.scheduledAt == null }, { it.scheduledAt }, { it.orderNumber })
}
