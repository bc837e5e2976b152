/*
 * Action on one repair report and its draft view model. Kind 0 writes the report into the view
 * model's state holders. Any other kind launches a DeleteReportJob for the report through
 * O6.F_2.y, on what androidx.lifecycle.S_2.i returns for the view model.
 */
package app.ui.screens;

import app.repair.DeleteReportJob;
import app.repair.RepairReportDraftViewModel;
import de.norvoto.pro.core.database.entity.RepairReportEntity;

public final class SaveRepairReportAction implements v5.a_2 {

    public final RepairReportDraftViewModel viewModel;

    public final RepairReportEntity report;

    public final int kind;

    public SaveRepairReportAction(RepairReportDraftViewModel viewModel, RepairReportEntity report, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.report = report;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                RepairReportDraftViewModel viewModel = this.viewModel;
                RepairReportEntity repairReportEntity = this.report;
                // Three updates run in order: the report goes into repairReportState, FALSE into
                // isNewState and the empty string into draftMessageState. Each i call takes null
                // as its first argument.
                viewModel.repairReportState.i(null, repairReportEntity);
                viewModel.isNewState.i(null, Boolean.FALSE);
                viewModel.draftMessageState.i(null, "");
                return app.coroutines.intrinsics.G_2.a;
            default:
                O6.F_2.y(androidx.lifecycle.S_2.i(this.viewModel), null, null,
                        new DeleteReportJob(this.viewModel, this.report, null), 3);
                return app.coroutines.intrinsics.G_2.a;
        }
    }
}
