/*
 * Callback that draws OnboardingScreensKt.LabelledToggle on the composer it receives, using the
 * captured label and enabled flag.
 */
package app.company.form;

import app.channel.OnboardingScreensKt;

import androidx.compose.runtime.d_2;

import app.coroutines.intrinsics.G_2;

import v5.n_2;

public final class LabelledToggleContent implements n_2 {
    public final String label;
    public final boolean enabled;
    public final int changedFlags;

    public LabelledToggleContent(int changedFlags, String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
        ((Integer)obj1).intValue();
        // The second argument is cast to Integer and discarded, so a non-Integer value throws
        // ClassCastException. The toggle receives changedFlags with bit 0 set, passed through
        // d_2.Y.
        int flags = d_2.Y(this.changedFlags | 1);
        OnboardingScreensKt.LabelledToggle(this.label, this.enabled, composer, flags);
        return G_2.a;
    }
}
