/*
 * Holds the arguments of OrderScreenKt.DocumentsSection, so that a Function2 call can redraw it
 * with them: two lists, two flags and two DestinationListener slots. The call also passes on the
 * flags fixed when the object was built, with bit 1 set. The changed argument passed to invoke is
 * only checked to be an Integer.
 */
package app.order.ui;

import app.coroutines.intrinsics.UnitValue;
import app.functions.DestinationListener;
import app.functions.Function2;
import app.util2.OrderScreenKt;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class SectionContent implements Function2 {
    /**
     * The lists are stored and passed on as they are, so a later change made to either list by
     * whoever holds it shows up in the next redraw.
     */
    public final List items;
    public final List headers;
    public final boolean expanded;
    public final boolean enabled;
    public final DestinationListener leadingAction;
    public final DestinationListener trailingAction;
    public final int changedFlags;

    public SectionContent(
        List items,
        List headers,
        boolean expanded,
        boolean enabled,
        DestinationListener leadingAction,
        DestinationListener trailingAction,
        int changedFlags
    ) {
        this.items = items;
        this.headers = headers;
        this.expanded = expanded;
        this.enabled = enabled;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With changedFlags 2, the call receives Y(3); the extra bit is set on every call,
        // whatever the stored value is.
        int flags = androidx.compose.runtime.d_2.Y(this.changedFlags | 1);

        // Arguments keep constructor order: items before headers, then the two flags and the two
        // listeners.
        OrderScreenKt.DocumentsSection(
            this.items,
            this.headers,
            this.expanded,
            this.enabled,
            this.leadingAction,
            this.trailingAction,
            composer,
            flags
        );
        return UnitValue.instance;
    }
}
