/*
 * Holds a screen model, a start view model and eight handlers, and when invoked with a composer
 * and change flags passes them all to DashboardContent, then returns UnitValue.INSTANCE. The
 * stored values are final, so every invoke renders with the same arguments.
 */
package app.forms;

import app.channel.DashboardScreensKt;
import app.coroutines.intrinsics.UnitValue;
import app.functions.BiCallback;
import app.functions.FocusHandlerSet;
import app.ui.style.ButtonStyle;

public final class FormScreenContent implements BiCallback {
    public final ButtonStyle model;
    public final StartViewModel onAction;
    public final FocusHandlerSet onBack;
    public final FocusHandlerSet onCancel;
    public final FocusHandlerSet onClear;
    public final FocusHandlerSet onDelete;
    public final FocusHandlerSet onRefresh;
    public final FocusHandlerSet onRetry;
    public final FocusHandlerSet onSave;
    public final FocusHandlerSet onSelect;
    /**
     * Change bits from the caller, forwarded to the nested call with the low bit set.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        // Marks the recomposition as forced for the nested call.
        int changed = androidx.compose.runtime.d_2.Y(this.flags | 1);
        // Arguments go in constructor parameter order, not field declaration order; each handler
        // must also implement kotlin Function0 or its cast fails.
        DashboardScreensKt.DashboardContent((x0.q_2) this.model, this.onAction, (kotlin.jvm.functions.Function0) this.onBack, (kotlin.jvm.functions.Function0) this.onSave, (kotlin.jvm.functions.Function0) this.onCancel, (kotlin.jvm.functions.Function0) this.onDelete, (kotlin.jvm.functions.Function0) this.onRetry, (kotlin.jvm.functions.Function0) this.onSelect, (kotlin.jvm.functions.Function0) this.onClear, (kotlin.jvm.functions.Function0) this.onRefresh, composer, changed);
        return UnitValue.INSTANCE;
    }

    public FormScreenContent(ButtonStyle model, StartViewModel onAction, FocusHandlerSet onBack, FocusHandlerSet onSave, FocusHandlerSet onCancel, FocusHandlerSet onDelete, FocusHandlerSet onRetry, FocusHandlerSet onSelect, FocusHandlerSet onClear, FocusHandlerSet onRefresh, int flags) {
        this.model = model;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.onRefresh = onRefresh;
        this.flags = flags;
    }
}
