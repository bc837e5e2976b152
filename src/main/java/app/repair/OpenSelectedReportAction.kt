/*
 * Saves the draft and, if that yields a report, places an OpenReportRequest with its order and
 * report ids in pendingRemovalState.
 */
package app.repair

class OpenSelectedReportAction(
    private val viewModel: RepairReportDraftViewModel
) {
    suspend fun execute() {
        val report = viewModel.saveDraft()
        if (report == null) {
            viewModel.draftMessageState.value =
                "Bitte wähle zuerst einen Reparaturbericht aus."
            return
        }
        viewModel.pendingRemovalState.value = OpenReportRequest(report.orderId, report.uuid)
    }
}
