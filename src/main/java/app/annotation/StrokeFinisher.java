/*
 * When invoked, turns the points collected in shared state into one AnnotationStroke, clears that
 * state, and hands any stroke to onStrokeReady. The points list is read once and trimmed for
 * non-freehand tools. Only a list of at least two points becomes a stroke.
 */
package app.annotation;

import androidx.compose.runtime.b0_2;

import app.coroutines.intrinsics.UnitValue;
import app.files.AnnotationTool;

import de.norvoto.pro.core.media.AnnotationPoint;
import de.norvoto.pro.core.media.AnnotationStroke;

import app.functions.DestinationListener;
import app.functions.FocusHandlerSet;

import java.util.List;

import kotlin.collections.u_2;

public final class StrokeFinisher implements FocusHandlerSet {
    public final b0_2 pointsState;
    public final AnnotationTool tool;
    public final int thickness;
    public final float scale;
    public final DestinationListener onStrokeReady;

    public StrokeFinisher(AnnotationTool tool, int thickness, float scale, DestinationListener onStrokeReady, b0_2 pointsState) {
        this.pointsState = pointsState;
        this.tool = tool;
        this.thickness = thickness;
        this.scale = scale;
        this.onStrokeReady = onStrokeReady;
    }

    @Override
    public final Object invoke() {
        List current = (List) pointsState.getValue();
        AnnotationStroke stroke = null;
        // With no points nothing is built, but the state is still reset below.
        if (!current.isEmpty()) {
            AnnotationTool annotationTool = tool;
            // Non-freehand tools only keep the first and last point.
            List points = annotationTool != AnnotationTool.FREEHAND
                    ? kotlin.collections.n_2.i(new AnnotationPoint[] {
                    (AnnotationPoint) kotlin.collections.m_2.G(current),
                    (AnnotationPoint) kotlin.collections.m_2.P(current),
            })
                    : current;
            // A freehand list of one point is dropped here; the other tools pass a two-element
            // array to n_2.i.
            if (points.size() >= 2) {
                stroke = new AnnotationStroke(annotationTool, points, thickness, scale, "");
            }
        }
        // The state is reset to u_2.b before the callback runs, so a callback that reads
        // pointsState sees the reset value, not the finished points.
        pointsState.setValue(u_2.b);
        if (stroke != null) {
            onStrokeReady.invoke(stroke);
        }
        return UnitValue.instance;
    }
}
