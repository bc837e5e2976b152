/*
 * Suspendable task that reads the BerichtMediaTarget held in stateHolder. When the target is
 * present, it clears the view model's pendingRemovalState and passes the target's order id and
 * report id to onLoaded. When the holder is empty, it returns without touching the view model or
 * calling back. create rebuilds the task for a new continuation, and invoke runs invokeSuspend
 * directly.
 */
package app.ui.screens;

import app.repair.BerichtMediaTarget;
import app.repair.RepairReportDraftViewModel;

public final class LoadRepairReportTask extends o5.i_2 implements v5.n_2 {

    public final v5.n_2 onLoaded;

    public final androidx.compose.runtime.b0_2 stateHolder;

    public final RepairReportDraftViewModel viewModel;

    public LoadRepairReportTask(RepairReportDraftViewModel viewModel, v5.n_2 focusHandlerSet,
                                androidx.compose.runtime.b0_2 stateHolder, m5.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onLoaded = focusHandlerSet;
        this.stateHolder = stateHolder;
    }

    @Override
    public final m5.d_2 create(Object obj, m5.d_2 continuation) {
        return new LoadRepairReportTask(this.viewModel, this.onLoaded, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadRepairReportTask task = (LoadRepairReportTask) create(
                (O6.D_2) obj, (m5.d_2) obj2);
        task.invokeSuspend(app.coroutines.intrinsics.G_2.a);
        return app.coroutines.intrinsics.G_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = n5.a_2.COROUTINE_SUSPENDED;
        H2.G_2.b(obj);
        BerichtMediaTarget mediaTarget = (BerichtMediaTarget) this.stateHolder.getValue();
        if (mediaTarget == null) {
            return app.coroutines.intrinsics.G_2.a;
        }
        // pendingRemovalState.h receives null before the callback fires, so the reset has already
        // happened when onLoaded runs.
        this.viewModel.pendingRemovalState.h(null);
        String str2 = mediaTarget.getOrderId();
        String str = mediaTarget.getReportId();
        // The order id goes first and the report id second; onLoaded depends on that positional
        // order.
        this.onLoaded.invoke(str2, str);
        return app.coroutines.intrinsics.G_2.a;
    }
}
