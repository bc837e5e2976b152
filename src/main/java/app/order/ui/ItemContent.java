/*
 * Holds the arguments of OrderScreenKt.TimeEntriesSection, so that a Function2 call can redraw it.
 * These are a TimeTransferPlan, two flags, a weight and a nested content Function2.
 */
package app.order.ui;

import app.coroutines.intrinsics.UnitValue;
import app.functions.Function2;
import app.timetracking.TimeTransferPlan;
import app.util2.OrderScreenKt;

import androidx.compose.runtime.Composer;

public final class ItemContent implements Function2 {
    public final TimeTransferPlan item;
    public final boolean selected;
    public final boolean enabled;
    public final double weight;
    /**
     * Nested content function. It is only passed on to TimeEntriesSection here and is never called
     * by this class.
     */
    public final Function2 content;
    public final int changedFlags;

    public ItemContent(
        TimeTransferPlan item,
        boolean selected,
        boolean enabled,
        double weight,
        Function2 content,
        int changedFlags
    ) {
        this.item = item;
        this.selected = selected;
        this.enabled = enabled;
        this.weight = weight;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        // The changed parameter reuses the field's name, but only the field this.changedFlags is
        // used, with bit 1 set. The parameter is merely checked to be an Integer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedFlags).intValue();
        int flags = androidx.compose.runtime.d_2.Y(this.changedFlags | 1);

        OrderScreenKt.TimeEntriesSection(
            this.item,
            this.selected,
            this.enabled,
            this.weight,
            this.content,
            composer,
            flags
        );
        return UnitValue.instance;
    }
}
