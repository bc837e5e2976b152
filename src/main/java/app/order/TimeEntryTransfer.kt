/*
 * Reads the current unbilled time entries once and lets TimeTransferPlanner group them. Each
 * non-empty group becomes one TIME position appended after the existing positions. The entries are
 * then assigned to the order and linked to their group's position, which requires the positions'
 * uuids first. Finally only the new positions are upserted, the recalculated order is inserted,
 * and the state gets a summary message.
 */
package app.order

import app.format.Formats
import app.channel.DurationUtils
import app.channel.computeItemTotal
import app.numbering.PriceLine
import app.database.dao.DbUpdateCallable
import app.database.dao.TimeEntryDaoImpl
import app.timetracking.TimeTransferPlanner
import app.util2.recalculateOrder
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.PositionType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Übernimmt offene Zeitbuchungen als Positionen dieses Auftrags.
 *
 * Ablauf:
 *  - Gruppiert die Buchungen über [TimeTransferPlanner.planTransfer].
 *  - Erzeugt für jede nicht leere Gruppe eine TIME-Position.
 *  - Ordnet die Buchungen dem Auftrag zu und verknüpft sie danach mit ihrer Position.
 *  - Speichert die Positionen und den neu berechneten Auftrag und aktualisiert den State.
 */
    internal suspend fun TimeEntryTransfer(
        deps: OrderDetailViewModel,
        order: OrderEntity,
        rate: Double,
        travelTariff: Double,
            s: OrderDetailUiState,
    ) {
        val positions = s.positions
        val isSmallBusiness = s.isSmallBusiness

        val state = deps.state
        val timeEntryDaoImpl = deps.timeEntryDao as TimeEntryDaoImpl

        // first() takes only the current snapshot of the flow, not later changes.
        val unbilled = timeEntryDaoImpl.observeUnbilled().first()
        val plan = TimeTransferPlanner.planTransfer(order.uuid, unbilled)

        val net = plan.nonEmptyGroups()
        // With no non-empty groups nothing is written and only the error text is set.
        if (net.isEmpty()) {
            state.update { it.copy(errorText = "Es gibt keine offenen Zeiten, die übernommen werden können.") }
            return
        }

        val now = System.currentTimeMillis()
        // Sort order continues after the existing positions; with 3 existing, the new ones get 3,
        // 4 and so on.
        val baseSort = positions.size
        val orderId = order.uuid

        val newPositions: MutableList<OrderPositionEntity> = mutableListOf()
        var sort = baseSort

        for (g in net) {
            // TIME-Position
            val hours = g.seconds / 3600.0
            // The same travelTariff value is stored as vatRate on the position below.
            val price = computeItemTotal(PriceLine(hours, rate, 0.0, travelTariff), isSmallBusiness)
            // The planner's label map wins; the category's own label is the fallback.
            val labelCategory = TimeTransferPlanner.categoryLabels[g.category] ?: g.category.label
            val desc = "Aus der Zeiterfassung übernommen (${g.entryUuids.size} Eintrag/Einträge)"
            newPositions.add(
                OrderPositionEntity(
                    uuid = Ids.newUuid(),
                    orderId = orderId,
                    articleId = null,
                    positionType = PositionType.TIME,
                    name = labelCategory,
                    description = desc,
                    quantity = DurationUtils.atLeast(g.seconds, 0) / 3600.0,
                    unit = "Std",
                    unitNetPrice = rate,
                    discountPercent = 0.0,
                    vatRate = travelTariff,
                    netTotal = price.net,
                    vatAmount = price.tax,
                    grossTotal = price.gross,
                    sortOrder = sort++,
                    isBilled = false,
                    sourceTimeEntryIds = g.entryUuids,
                    createdAt = now,
                    updatedAt = now,
                    originDeviceId = deps.deviceIdentity.deviceId(),
                )
            )
        }

        // Zeitbuchungen zuordnen → orderUuid setzen.
        val assignedEntries = plan.groups.flatMap { it.entryUuids }.toSet()
        // Built from all plan groups, not only net, so entries of groups dropped by nonEmptyGroups
        // still get this orderId.
        val assigned = unbilled
            .filter { it.uuid in assignedEntries }
            .map { it.copy(orderId = orderId, updatedAt = now) }

        // Writes the copies carrying the order uuid and the new updatedAt.
        timeEntryDaoImpl.upsertAll(assigned)

        // Index i pairs newPositions[i] with net[i], which holds because exactly one position was
        // added per net group, in the same order.
        newPositions.forEachIndexed { i, _ ->
            if (net[i].entryUuids.isNotEmpty()) {
                val orderPosition = newPositions[i]
                // Receives a copy of the group's entry uuids plus the position uuid to link them
                // to.
                val update = DbUpdateCallable(
                    ArrayList(net[i].entryUuids),
                    timeEntryDaoImpl,
                    orderPosition.uuid,
                    now
                )
                // Inside an open transaction the call runs on the current thread; otherwise it
                // switches to the IO dispatcher.
                if (timeEntryDaoImpl.database.isOpen && timeEntryDaoImpl.database.inTransaction()) {
                    update.call()
                } else {
                    withContext(Dispatchers.IO) { update.call() }
                }
            }
        }

        // The full list feeds recalculation and the state, while only the new positions are
        // upserted.
        val newPositionsList = positions + newPositions
        deps.orderDao.upsertPositions(newPositions)
        val updated = recalculateOrder(order, newPositionsList, isSmallBusiness)
        deps.orderDao.insert(updated)

        // Rounded to two decimals; for example, 4000 s gives 1.1111 h, then 111.11, rounded to
        // 111, giving 1.11.
        val hoursTotal = Math.round(DurationUtils.atLeast(plan.totalSeconds, 0) / 3600.0 * 100.0) / 100.0
        // The count sums entries over all plan groups.
        val msg = "${Formats.formatTrimmed(hoursTotal)} Std. aus ${plan.groups.sumOf { it.entryUuids.size }} Zeiteinträgen übernommen."
        // update merges the result into the latest state value.
        state.update {
            it.copy(
                order = updated,
                positions = newPositionsList,
                message = msg,
                errorText = "",
            )
        }
    }
