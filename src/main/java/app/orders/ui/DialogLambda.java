/*
 * Composable slot for a date dialog's confirm button, in two variants chosen by mode. Unless the
 * skip test passes, it calls U with a per-mode key, reuses or rebuilds a DatePickerConfirmAction
 * bound to the captured dialog state and handlers, and passes that action with a content slot to
 * V2_2.g. Mode 0 uses ThemeColors.errorTone as content and action index 0; any other mode uses
 * ActionSlots.ComposableAction26 and index 1.
 */
package app.orders.ui;

import androidx.compose.material3.V2_2;

import androidx.compose.material3.w1_2;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.UnitValue;

import app.order.ui.ActionSlots;

import app.functions.DestinationListener;

import app.functions.FocusHandlerSet;

import app.functions.Function2;

public final class DialogLambda implements Function2 {

    public final int mode;
    public final w1_2 dialogState;
    public final DestinationListener onDismiss;
    public final FocusHandlerSet onConfirm;


    public DialogLambda(final w1_2 dialogState, final DestinationListener onDismiss, final FocusHandlerSet onConfirm,
        final int mode) {
        this.mode = mode;
        this.dialogState = dialogState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(final Object value, final Object changed) {
        switch (this.mode) {
            case 0: {
                final n_2 composer = (n_2) value;
                final q_2 impl;
                // The skip path is taken only when the low two bits of changed equal 2 and
                // composer.C() returns true; then only P() runs and nothing else is emitted.
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (q_2) composer).C()) {
                    impl.P();
                } else {
                    final q_2 runtimeComposer = (q_2) composer;
                    runtimeComposer.U(55991924);
                    final boolean changedState = runtimeComposer.g(this.dialogState);
                    // The results are combined with non-short-circuit | so that g is called for
                    // all three captured values on every pass, not just until the first true.
                    final boolean changedDismiss = changedState | runtimeComposer.g(this.onDismiss);
                    final boolean changedConfirm = changedDismiss | runtimeComposer.g(this.onConfirm);
                    Object cached = runtimeComposer.L();
                    // A new action is built and stored with e0 when any captured value changed or
                    // the stored slot still holds m_2.a; otherwise the action from an earlier pass
                    // is reused.
                    if (changedConfirm || cached == m_2.a) {
                        cached = new DatePickerConfirmAction(this.dialogState, this.onDismiss, this.onConfirm, 0);
                        runtimeComposer.e0(cached);
                    }
                    final FocusHandlerSet confirmAction = (FocusHandlerSet) cached;
                    // q(false) runs only after the cached slot has been read and, if needed,
                    // written, and before the button call.
                    runtimeComposer.q(false);
                    V2_2.g(confirmAction, null, false, null, null, null, null, null, null, ThemeColors.errorTone, runtimeComposer, 805306368, 510);
                }
                return UnitValue.instance;
            }
            default: {
                final n_2 composer = (n_2) value;
                final q_2 impl;
                // Same flow as mode 0, with its own key passed to U, action index 1 and a
                // different content slot.
                if ((((Number) changed).intValue() & 3) == 2 && (impl = (q_2) composer).C()) {
                    impl.P();
                } else {
                    final q_2 runtimeComposer = (q_2) composer;
                    runtimeComposer.U(-529902249);
                    final boolean changedState = runtimeComposer.g(this.dialogState);
                    final boolean changedDismiss = changedState | runtimeComposer.g(this.onDismiss);
                    final boolean changedConfirm = changedDismiss | runtimeComposer.g(this.onConfirm);
                    Object cached = runtimeComposer.L();
                    if (changedConfirm || cached == m_2.a) {
                        cached = new DatePickerConfirmAction(this.dialogState, this.onDismiss, this.onConfirm, 1);
                        runtimeComposer.e0(cached);
                    }
                    final FocusHandlerSet confirmAction = (FocusHandlerSet) cached;
                    runtimeComposer.q(false);
                    V2_2.g(confirmAction, null, false, null, null, null, null, null, null, ActionSlots.ComposableAction26, runtimeComposer, 805306368, 510);
                }
                return UnitValue.instance;
            }
        }
    }
}
