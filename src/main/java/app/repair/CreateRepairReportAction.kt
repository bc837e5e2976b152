/*
 * Starts an in-memory repair report draft, not yet stored, for an order that has no report where
 * possible, and flags it as new.
 */
package app.repair

import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.model.Ids
import kotlinx.coroutines.flow.first

class CreateRepairReportAction(
    private val viewModel: RepairReportDraftViewModel
) {
    suspend fun execute() {
        val orders = viewModel.orderState.first()
        if (orders.isEmpty()) {
            viewModel.draftMessageState.value =
                "Es gibt noch keinen Auftrag. Bitte lege zuerst einen Auftrag an."
            return
        }

        // Takes one snapshot of all stored reports; e.g. with orders A and B where only A has a
        // report, B is chosen, and if both have one, A is reused.
        val existingIds = viewModel.repairReportDao.observeRepairReports().first()
            .map { it.orderId }
            .toSet()
        // Prefer an order that has no repair report yet
        val target = orders.firstOrNull { it.uuid !in existingIds }
            ?: orders.first()

        val now = System.currentTimeMillis()
        viewModel.repairReportState.value = RepairReportEntity(
            uuid = Ids.newUuid(),
            orderId = target.uuid,
            createdAt = now,
            updatedAt = now,
            originDeviceId = viewModel.deviceIdentity.deviceId()
        )
        viewModel.isNewState.value = true
        // Clears any earlier message such as the no-order notice.
        viewModel.draftMessageState.value = ""
    }
}
