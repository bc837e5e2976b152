/*
 * Turns order positions into entities and prices them. createPosition prices one new line,
 * recalculateOrder rebuilds an order's totals from all its lines, and toSnapshot copies a line's
 * descriptive and price fields. Prices always come from PriceLine inputs given to computeItemTotal
 * or sumItemTotals, never from totals already stored on the entities.
 */
package app.util2

import app.channel.computeItemTotal
import app.channel.sumItemTotals
import app.numbering.PriceLine
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.OrderPositionSnapshot
import de.norvoto.pro.core.database.model.PositionType

fun createPosition(
    orderId: String,
    name: String,
    description: String,
    quantity: Double,
    unit: String,
    unitNetPrice: Double,
    vatRate: Double,
    type: PositionType,
    articleId: String?,
    sortOrder: Int,
    taxExempt: Boolean,
    createdAt: Long,
    originDeviceId: String
): OrderPositionEntity {
    // New positions start without a discount.
    val input = PriceLine(quantity, unitNetPrice, 0.0, vatRate)
    // taxExempt is forwarded unchanged. With quantity 2.0 and unit price 50.0, the input is
    // PriceLine(2.0, 50.0, 0.0, vatRate).
    val totals = computeItemTotal(input, taxExempt)

    // Arguments are positional up to sortOrder, so their order must match the entity constructor.
    // The 0.0 is the discount, which matches the pricing input, and updatedAt starts equal to
    // createdAt.
    return OrderPositionEntity(
        Ids.newUuid(),
        orderId,
        articleId,
        type,
        name,
        description,
        quantity,
        unit,
        unitNetPrice,
        0.0,
        vatRate,
        totals.net,
        totals.tax,
        totals.gross,
        sortOrder,
        createdAt = createdAt,
        updatedAt = createdAt,
        originDeviceId = originDeviceId
    )
}

fun recalculateOrder(
    order: OrderEntity,
    positions: List<OrderPositionEntity>,
    taxExempt: Boolean
): OrderEntity {
    // Unlike in createPosition, each position's own stored discount is used here.
    val lines = positions.map { position ->
        PriceLine(
            quantity = position.quantity,
            unitPrice = position.unitNetPrice,
            discountPercent = position.discountPercent,
            vatRate = position.vatRate
        )
    }

    // The order-level discount is passed alongside the lines, and taxExempt is forwarded
    // unchanged.
    val totals = sumItemTotals(
        items = ArrayList(lines),
        discountPercent = order.discountPercent,
        taxExempt = taxExempt
    )

    // Only the three totals change; every other order field is copied as is.
    return order.copy(
        totalNet = totals.net,
        totalVat = totals.tax,
        totalGross = totals.gross
    )
}

fun toSnapshot(position: OrderPositionEntity): OrderPositionSnapshot {
    // Ids, sort order, timestamps and the origin device are not carried into the snapshot.
    return OrderPositionSnapshot(
        name = position.name,
        description = position.description,
        quantity = position.quantity,
        unit = position.unit,
        unitNetPrice = position.unitNetPrice,
        discountPercent = position.discountPercent,
        vatRate = position.vatRate,
        netTotal = position.netTotal,
        vatAmount = position.vatAmount,
        grossTotal = position.grossTotal,
        positionType = position.positionType
    )
}
