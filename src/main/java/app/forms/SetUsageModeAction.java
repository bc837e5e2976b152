/*
 * Saves a usage mode choice on the start view model's settings and then calls onDone, kind 0
 * choosing DEMO and any other kind EINRICHTUNG.
 */
package app.forms;

import app.coroutines.intrinsics.UnitValue;
import app.demo2.UsageMode;
import app.functions.FocusHandlerSet;

public final class SetUsageModeAction implements FocusHandlerSet {
    public final int kind;
    public final StartViewModel viewModel;
    public final FocusHandlerSet onDone;

    public SetUsageModeAction(StartViewModel viewModel, FocusHandlerSet onDone, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.settings.saveChoice(UsageMode.DEMO);
                // onDone runs only after saveChoice returns, so it is skipped if saving throws.
                this.onDone.invoke();
                return UnitValue.INSTANCE;
            default:
                this.viewModel.settings.saveChoice(UsageMode.EINRICHTUNG);
                this.onDone.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
