/*
 * Renders a step number as text, showing index plus one. The typography style and color come from
 * the current composition, and the modifier is built from LayoutModifiers.defaultModifier.
 */
package app.issues;

import a1.TextStyleHolder;

import androidx.compose.material3.e4_2;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V0_2;

import app.coroutines.intrinsics.UnitValue;

import x0.LayoutModifiers;

import v5.Function2;

public final class StepNumberText implements Function2 {
    /**
     * Zero-based, so index 4 is rendered as "5". Integer.MAX_VALUE overflows on the addition and
     * gives "-2147483648".
     */
    public final int index;

    public StepNumberText(int index) {
        this.index = index;
    }

    @Override // v5.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flagsArg).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // With flags 2 and C() true, P() runs and no number is emitted; flags whose low two bits
        // are 0, 1 or 3 always emit.
        if ((changed & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
        } else {
            // Steps are shown 1-based
            String string = String.valueOf(this.index + 1);
            V0_2 typographyLocal = f4_2.a;
            ComposerImpl currentComposer = (ComposerImpl) composer;
            // Style comes from field o and color from field b, unlike the onboarding texts, which
            // use fields k and s.
            TextStyleHolder textStyleHolder = ((e4_2) currentComposer.l(typographyLocal)).o;
            long color = ((q0_2) currentComposer.l(s0_2.a)).b;
            // The 2 passed to b_2.k is the second of its four floats; the other three are 0.
            y3_2.b(string, androidx.compose.foundation.layout.b_2.k(LayoutModifiers.defaultModifier, 0.0F, 2, 0.0F, 0.0F, 13), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleHolder, composer, 48, 0, 65528);
        }
        return UnitValue.instance;
    }
}
