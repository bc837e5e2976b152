package C4

import app.repair.RepairReportDraftViewModel

/** Text input of the open report (AdminScreenLambda slot 3): writes the description into the draft; without a draft the edit is dropped. */
class w(private val viewModel: RepairReportDraftViewModel, private val kind: Int) : v5.k_2 {
    override fun invoke(p1: Any?): Any? {
        val draft = viewModel.reportState.value ?: return Unit
        viewModel.updateReport(draft.copy(faultDescription = p1 as String))
        return Unit
    }
}
