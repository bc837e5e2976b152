/*
 * Holds the twelve arguments of OrderScreenKt.OrderDataSection: the enabled flag, five strings,
 * four DestinationListeners and two FocusHandlerSets. invoke then redraws that section through the
 * given composer. Two flag words are kept because the call takes two. The incoming changed
 * argument is checked to be an Integer but otherwise ignored, so the stored words alone decide the
 * flags that are passed on.
 */
package app.order.ui;

import app.coroutines.intrinsics.UnitValue;
import app.functions.DestinationListener;
import app.functions.FocusHandlerSet;
import app.functions.Function2;
import app.util2.OrderScreenKt;

import androidx.compose.runtime.Composer;

public final class FormContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String first;
    public final String second;
    public final DestinationListener leadingAction;
    public final DestinationListener trailingAction;
    public final DestinationListener footerAction;
    public final DestinationListener headerAction;
    public final FocusHandlerSet startSlot;
    public final FocusHandlerSet endSlot;
    public final String tag;
    /**
     * First flag word. invoke sets bit 1 on it before passing it through d_2.Y.
     */
    public final int changedFlags;
    /**
     * Second flag word. It goes through d_2.Y without the bit-1 change, so changedFlags 4 becomes
     * Y(5) while changedFlagsExtra 4 stays Y(4).
     */
    public final int changedFlagsExtra;

    public FormContent(
        boolean enabled,
        String title,
        String subtitle,
        String first,
        String second,
        DestinationListener leadingAction,
        DestinationListener trailingAction,
        DestinationListener footerAction,
        DestinationListener headerAction,
        FocusHandlerSet startSlot,
        FocusHandlerSet endSlot,
        String tag,
        int changedFlags,
        int changedFlagsExtra
    ) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.first = first;
        this.second = second;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.footerAction = footerAction;
        this.headerAction = headerAction;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.tag = tag;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first word gets the extra bit. Treating both words alike would change the
        // second flag argument that OrderDataSection receives.
        int flags = androidx.compose.runtime.d_2.Y(this.changedFlags | 1);
        int flags2 = androidx.compose.runtime.d_2.Y(this.changedFlagsExtra);

        // Argument order matters: the strings, listeners and focus handler sets all go in the
        // order in which the constructor stored them, and the two flag words come last.
        OrderScreenKt.OrderDataSection(
            this.enabled,
            this.title,
            this.subtitle,
            this.first,
            this.second,
            this.leadingAction,
            this.trailingAction,
            this.footerAction,
            this.headerAction,
            this.startSlot,
            this.endSlot,
            this.tag,
            composer,
            flags,
            flags2
        );
        return UnitValue.instance;
    }
}
