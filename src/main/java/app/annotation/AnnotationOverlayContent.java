/*
 * Stores the arguments for AnnotationRenderer.drawStrokeLayer and replays that call when invoked
 * as a Function2 with a composer and an Integer. The Integer is only cast and never read. The
 * stored flags, with bit 0 forced on, become the changed mask.
 */
package app.annotation;

import app.coroutines.intrinsics.UnitValue;

import java.util.List;

import app.ui.ButtonStyle;

import app.functions.DestinationListener;
import app.functions.Function2;

public final class AnnotationOverlayContent implements Function2 {
    public final List points;
    public final DestinationListener onChange;
    public final ButtonStyle modifierState;

    public final float strokeScale;
    public final long timestamp;
    public final int flags;

    public AnnotationOverlayContent(List points, DestinationListener onChange, ButtonStyle modifierState, float strokeScale, long timestamp, int flags) {
        this.points = points;
        this.onChange = onChange;
        this.modifierState = modifierState;
        this.strokeScale = strokeScale;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
        ((Integer) o1).getClass();

        // Example: flags 0 gives 1 as the input to d_2.Y, and any flags value gives an input with
        // bit 0 set.
        int changed = androidx.compose.runtime.d_2.Y(flags | 1);
        float strokeScale = this.strokeScale;
        long timestamp = this.timestamp;
        AnnotationRenderer.drawStrokeLayer(points, onChange, modifierState, strokeScale, timestamp, composer, changed);
        return UnitValue.instance;
    }
}
