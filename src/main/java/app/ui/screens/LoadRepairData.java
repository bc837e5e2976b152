/*
 * Zero-argument action that starts one repair-report job through O6.F_2.y on what
 * androidx.lifecycle.S_2.i returns for the view model. The job depends on kind: 0 starts
 * SendReportJob, 1 starts CreateDraftJob, and 2 or any other value starts CompressAndUploadJob.
 */
package app.ui.screens;

import app.repair.CompressAndUploadJob;
import app.repair.CreateDraftJob;
import app.repair.RepairReportDraftViewModel;
import app.repair.SendReportJob;

public final class LoadRepairData implements v5.a_2 {

    public final RepairReportDraftViewModel viewModel;

    public final int kind;

    public LoadRepairData(RepairReportDraftViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // Every branch uses the same launch call with a final argument of 3; only the job
                // class differs. Each job gets the view model and a null continuation.
                O6.F_2.y(androidx.lifecycle.S_2.i(this.viewModel), null, null,
                        new SendReportJob(this.viewModel, null), 3);
                break;
            case 1:
                O6.F_2.y(androidx.lifecycle.S_2.i(this.viewModel), null, null,
                        new CreateDraftJob(this.viewModel, null), 3);
                break;
            case 2:
                O6.F_2.y(androidx.lifecycle.S_2.i(this.viewModel), null, null,
                        new CompressAndUploadJob(this.viewModel, null), 3);
                break;
            default:
                O6.F_2.y(androidx.lifecycle.S_2.i(this.viewModel), null, null,
                        new CompressAndUploadJob(this.viewModel, null), 3);
                break;
        }
        return app.coroutines.intrinsics.G_2.a;
    }
}
