/*
 * Single-argument listener whose behaviour depends on the constructor used. With kind 0 it turns
 * each point holder into an AnnotationPoint and passes it to a forwarded listener. With kind 1 it
 * replaces a state value with a list holding just that point. Both build the point with
 * AnnotationRenderer.toAnnotationPoint from the fixed start position, page, scale and thickness
 * plus the holder's timestamp.
 */
package app.annotation;

import app.geo.GeoPointHolder;

import app.coroutines.intrinsics.UnitValue;
import app.util2.CollectionUtils;

import androidx.compose.runtime.b0_2;

import de.norvoto.pro.core.media.AnnotationPoint;

import app.functions.DestinationListener;

import java.util.List;

public final class StrokePointCollector implements DestinationListener {
    /**
     * A DestinationListener when kind is 0 and a b0_2 state when kind is 1; invoke casts it
     * accordingly.
     */
    public final Object target;
    public final float startX;
    public final float startY;
    public final int pageIndex;
    public final float scale;
    public final int thickness;
    public final int kind;

    public StrokePointCollector(DestinationListener onPointAdded, float startX, float startY, int pageIndex, float scale, int thickness) {
        kind = 0;
        target = onPointAdded;
        this.startX = startX;
        this.startY = startY;
        this.pageIndex = pageIndex;
        this.scale = scale;
        this.thickness = thickness;
    }

    /**
     * The parameter order differs from the other constructor: here scale comes before pageIndex.
     */
    public StrokePointCollector(float startX, float startY, float scale, int pageIndex, int thickness, b0_2 pointsState) {
        kind = 1;
        this.startX = startX;
        this.startY = startY;
        this.pageIndex = pageIndex;
        this.scale = scale;
        this.thickness = thickness;
        target = pointsState;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        GeoPointHolder pointHolder = (GeoPointHolder) o;
        // Any kind other than 0 takes the state branch; the two constructors set kind only to 0 or
        // 1.
        switch (kind) {
            case 0: {
                long timeMillis = pointHolder.timestamp;
                AnnotationPoint annotationPoint = AnnotationRenderer.toAnnotationPoint(startX, startY, pageIndex, scale, thickness, timeMillis);
                ((DestinationListener) target).invoke(annotationPoint);
                return UnitValue.instance;
            }
            default: {
                // Starts a new stroke with this single point.
                long timeMillis = pointHolder.timestamp;
                List points = CollectionUtils.wrapSingleton(AnnotationRenderer.toAnnotationPoint(startX, startY, pageIndex, scale, thickness, timeMillis));
                ((b0_2) target).setValue(points);
                return UnitValue.instance;
            }
        }
    }
}
