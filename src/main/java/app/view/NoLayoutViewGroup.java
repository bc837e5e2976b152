/*
 * A ViewGroup that reports no children, measures to zero size and ignores layout requests, while
 * subclasses can still draw a view through drawSingleChild using the app's canvas type.
 */
package app.view;

import app.colorspace.ColorSpaceCanvas;
import app.colorspace.ColorSpaceConverter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

// Draws its views directly; measuring, layout and child lookup are switched off.
public abstract class NoLayoutViewGroup extends ViewGroup {
    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        // Not final, unlike the other overrides, so a subclass may report children again.
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null ends the upward invalidation walk at this group.
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }

    public final void drawSingleChild(ColorSpaceCanvas canvas, View view, long drawingTime) {
        super.drawChild(ColorSpaceConverter.toCanvas(canvas), view, drawingTime);
    }

    public NoLayoutViewGroup(Context context) {
        super(context);
    }
}
