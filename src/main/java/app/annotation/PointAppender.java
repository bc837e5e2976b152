/*
 * Function2 that handles one pointer sample by consuming it and appending a new annotation point
 * to a list held in shared state. AnnotationRenderer.toAnnotationPoint builds the point from the
 * start position, page, scale and thickness fixed at construction, plus the sample's timestamp.
 * Every point appended by one instance therefore differs only in its timestamp.
 */
package app.annotation;

import app.input.PointerSample;

import androidx.compose.runtime.b0_2;

import app.coroutines.intrinsics.UnitValue;

import app.geo.GeoPointHolder;

import app.functions.Function2;

import java.util.List;

public final class PointAppender implements Function2 {
    public final b0_2 pointsState;
    public final float startX;
    public final float startY;
    public final int pageIndex;
    public final float scale;
    public final int thickness;

    public PointAppender(float startX, float startY, float scale, int pageIndex, int thickness, b0_2 pointsState) {
        this.pointsState = pointsState;
        this.startX = startX;
        this.startY = startY;
        this.pageIndex = pageIndex;
        this.scale = scale;
        this.thickness = thickness;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        PointerSample pointerInputScope = (PointerSample) o;
        GeoPointHolder pointHolder = (GeoPointHolder) o1;
        // The sample is consumed before the state changes; the second argument is cast to
        // GeoPointHolder but not otherwise used.
        pointerInputScope.consume();
        b0_2 pointsState = this.pointsState;
        List current = (List) pointsState.getValue();
        float startX = this.startX;
        float startY = this.startY;
        int pageIndex = this.pageIndex;
        float scale = this.scale;
        int thickness = this.thickness;
        long timeMillis = pointerInputScope.timestamp;
        // Reads the current list and writes back m_2.W of that list and the new point, replacing
        // the stored value.
        pointsState.setValue(kotlin.collections.m_2.W(current, AnnotationRenderer.toAnnotationPoint(startX, startY, pageIndex, scale, thickness, timeMillis)));
        return UnitValue.instance;
    }
}
