package C4

import app.repair.RepairReportDraftViewModel
import de.norvoto.pro.core.database.entity.RepairReportEntity

/** Buttons of a row of the report list (AdminScreenLambda slot 2): [kind] 0 opens the report, any other deletes it. */
class i_2(private val viewModel: RepairReportDraftViewModel, private val report: RepairReportEntity, private val kind: Int) : v5.a_2 {
    override fun invoke(): Any? {
        if (kind == 0) viewModel.openReport(report) else viewModel.deleteReport(report)
        return Unit
    }
}
