/*
 * Holds an amount, a DestinationListener and an enabled flag, so that a Function2 call can later
 * redraw OrderScreenKt.DiscountField with exactly these values and the flags that were given when
 * the object was built.
 */
package app.order.ui;

import app.coroutines.intrinsics.UnitValue;
import app.functions.DestinationListener;
import app.functions.Function2;
import app.util2.OrderScreenKt;

import androidx.compose.runtime.Composer;

public final class AmountContent implements Function2 {
    public final double amount;
    public final DestinationListener action;
    public final boolean enabled;
    public final int changedFlags;

    public AmountContent(double amount, DestinationListener action, boolean enabled, int changedFlags) {
        this.amount = amount;
        this.action = action;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed argument is only unboxed, which checks that it is an Integer, and is then
        // ignored. The stored flags with bit 1 set are passed through d_2.Y instead; for example,
        // changedFlags 0 gives Y(1).
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = androidx.compose.runtime.d_2.Y(this.changedFlags | 1);

        OrderScreenKt.DiscountField(
            this.amount,
            this.action,
            this.enabled,
            composer,
            flags
        );
        return UnitValue.instance;
    }
}
