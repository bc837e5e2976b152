/*
 * Draws the header content for one Destination as a two-argument composable lambda. Mode 0 passes
 * the destination's icon and label to Y1_2.a, and any other mode passes only the label to y3_2.b.
 * Both branches first test whether the body may be skipped.
 */
package app.export.sheets;

import androidx.compose.material3.Y1_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.ComposerImpl;

import app.coroutines.intrinsics.UnitValue;

import functions.Function2;

public final class ScreenHeaderContent implements Function2 {
    public final int mode;
    public final Destination destination;

    public ScreenHeaderContent(Destination destination, int mode) {
        this.mode = mode;
        this.destination = destination;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ComposerImpl composerImpl;
                // Skips when the low two bits of rawChanged equal 2 and the composer is skipping.
                // For example, 2 or 6 (6 & 3 = 2) can skip, while 0 or 3 always redraws, and the
                // ComposerImpl cast only happens once the bit test passes.
                if ((((Number) rawChanged).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Destination destination = this.destination;
                    Y1_2.a(destination.icon, destination.label, null, 0L, composer, 0, 12);
                }
                return UnitValue.instance;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ComposerImpl composerImpl;
                // Same skip rule as mode 0.
                if ((((Number) rawChanged).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    y3_2.b(this.destination.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return UnitValue.instance;
            }
        }
    }
}
