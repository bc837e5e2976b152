/*
 * Holds every argument of AnnotationRenderer.drawAnnotationOverlay so the overlay can be redrawn
 * later through the two-argument Function2 interface. The constructor only stores values. invoke
 * takes a composer as its first argument and casts the second to Integer without using its value.
 * It then turns the stored flags into a changed mask, forwards everything to the renderer and
 * returns UnitValue.instance.
 */
package app.annotation;

import android.graphics.Bitmap;

import app.coroutines.intrinsics.UnitValue;
import app.files.AnnotationTool;

import de.norvoto.pro.core.media.AnnotationDocument;

import app.functions.DestinationListener;
import app.functions.Function2;

import app.ui.ButtonStyle;

public final class AnnotationCanvasContent implements Function2 {
    public final Bitmap bitmap;
    public final int pageIndex;
    public final int color;
    public final AnnotationDocument document;

    public final AnnotationTool tool;
    public final int thickness;
    public final float scale;
    public final DestinationListener onStrokeFinished;
    public final DestinationListener onPointAdded;

    public final ButtonStyle canvasState;

    /**
     * Caller-supplied flag bits, read only in invoke, where bit 0 is set before the mask is
     * derived.
     */
    public final int changedFlags;

    public AnnotationCanvasContent(Bitmap bitmap, int pageIndex, int color, AnnotationDocument document, AnnotationTool tool, int thickness, float scale, DestinationListener onStrokeFinished, DestinationListener onPointAdded, ButtonStyle canvasState, int changedFlags) {
        this.bitmap = bitmap;
        this.pageIndex = pageIndex;
        this.color = color;
        this.document = document;
        this.tool = tool;
        this.thickness = thickness;
        this.scale = scale;
        this.onStrokeFinished = onStrokeFinished;
        this.onPointAdded = onPointAdded;
        this.canvasState = canvasState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) o;
        ((Integer) o1).getClass();

        // Example: changedFlags 4 becomes 5 before it goes through d_2.Y, so that input has bit 0
        // set whatever the caller passed.
        int changed = androidx.compose.runtime.d_2.Y(changedFlags | 1);
        DestinationListener onPointAdded = this.onPointAdded;
        ButtonStyle canvasState = this.canvasState;
        AnnotationRenderer.drawAnnotationOverlay(bitmap, pageIndex, color, document, tool, thickness, scale, onStrokeFinished, onPointAdded, canvasState, composer, changed);
        return UnitValue.instance;
    }
}
