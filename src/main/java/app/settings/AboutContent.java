/*
 * Composable body for an about section. Unless the composer lets the group be skipped, it emits an
 * emphasized version line and a sentence saying the app works without an account, server or
 * internet, both styled with values read through the composer.
 */
package app.settings;

import app.text.TextStyleHolder;

import androidx.compose.material3.e4_2;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.UnitValue;
import app.font.TextWeights;

import app.functions.Function2;

public final class AboutContent implements Function2 {
    /**
     * Holds no state, so one shared instance serves every composition.
     */
    public static final AboutContent INSTANCE = new AboutContent();

    @Override
    public final Object invoke(Object obj, Object changed) {
        q_2 composerImpl;
        n_2 composer = (n_2) obj;
        // Nothing to redraw when the composer lets this group be skipped.
        if ((((Number) changed).intValue() & 3) == 2) {
            composerImpl = (q_2) composer;
            if (composerImpl.C()) {
                composerImpl.P();
                return UnitValue.instance;
            }
        }
        q_2 currentComposer = (q_2) composer;
        // The version text is a literal fixed in this call, and TextWeights.emphasized sets its
        // weight.
        y3_2.b("Version 1.0.1 (2)", null, 0L, 0L, null, TextWeights.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((e4_2) currentComposer.l(f4_2.a)).k, composer, 196608, 0, 65502);
        TextStyleHolder bodyStyle = ((e4_2) currentComposer.l(f4_2.a)).l;
        // The body sentence also passes a color read through the composer, where the version line
        // passes 0L.
        y3_2.b("Die App arbeitet ohne Konto, ohne Server und ohne Internet. Alle Daten bleiben auf diesem Gerät.", null, ((q0_2) currentComposer.l(s0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530);
        return UnitValue.instance;
    }
}
