/*
 * Stamps the current draft with a fresh updatedAt, writes it through insertRepairReport, then
 * mirrors the stored copy back into state and clears the new flag.
 */
package app.repair

class SaveRepairReportAction(
    private val viewModel: RepairReportDraftViewModel
) {
    suspend fun execute() {
        val current = viewModel.repairReportState.value ?: return
        val updated = current.copy(updatedAt = System.currentTimeMillis())
        viewModel.repairReportDao.insertRepairReport(updated)

        viewModel.repairReportState.value = updated
        viewModel.isNewState.value = false
        viewModel.draftMessageState.value = "Reparaturbericht gespeichert."
    }
}
