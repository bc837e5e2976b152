/*
 * Two-argument callback that draws one of three OnboardingScreensKt action widgets for the stored
 * action, chosen by kind. The second argument is only unboxed, and its value is not used; the
 * flags passed on come from the changedFlags captured at construction.
 */
package app.company.form;

import app.channel.OnboardingScreensKt;

import androidx.compose.runtime.d_2;

import app.coroutines.intrinsics.G_2;

import v5.a_2;
import v5.n_2;

public final class ActionSwitchContent implements n_2 {
    public final int kind;
    public final a_2 action;
    public final int changedFlags;

    public ActionSwitchContent(int changedFlags, int kind, a_2 action) {
        this.kind = kind;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
        ((Integer)obj1).intValue();
        // Kind 0 picks ActionButton and kind 1 picks ActionLink. Every other value falls through
        // to ActionCard. Each path passes changedFlags with bit 0 set through d_2.Y.
        switch(this.kind) {
            case 0: {
                int flags = d_2.Y(this.changedFlags | 1);
                OnboardingScreensKt.ActionButton(this.action, composer, flags);
                return G_2.a;
            }
            case 1: {
                int flags = d_2.Y(this.changedFlags | 1);
                OnboardingScreensKt.ActionLink(this.action, composer, flags);
                return G_2.a;
            }
        }
        int flags = d_2.Y(this.changedFlags | 1);
        OnboardingScreensKt.ActionCard(this.action, composer, flags);
        return G_2.a;
    }
}
