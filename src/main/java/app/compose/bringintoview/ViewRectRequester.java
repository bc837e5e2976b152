/*
 * Brings bounds into view through the Android View that hosts the node. It translates the
 * provider's bounds by localCoordinates.A(0L) and passes them to View.requestRectangleOnScreen
 * with immediate set to false, so scrolling may animate. It finishes without suspending and
 * returns UnitValue.instance.
 */
package app.compose.bringintoview;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.node.a0_2;
import androidx.compose.ui.node.m_2;

import functions.FocusHandlerSet;

import app.coroutines.intrinsics.UnitValue;

import continuations.Continuation;

/**
 * [BringIntoViewCallback] that calls
 * [android.view.View.requestRectangleOnScreen] on the hosting view.
 */
public final class ViewRectRequester implements BringIntoViewCallback {
    public final m_2 node;

    public ViewRectRequester(m_2 node) {
        this.node = node;
    }

    @Override
    public final Object bringIntoView(a0_2 localCoordinates, FocusHandlerSet boundsProvider, Continuation completion) {
        final View view = androidx.compose.ui.node.f_2.x(this.node);
        long rootPosition = localCoordinates.A(0L);
        geometry.MediaFile bounds = (geometry.MediaFile) boundsProvider.invoke();
        geometry.MediaFile rootRect;
        if (bounds != null) {
            rootRect = bounds.translate(rootPosition);
        } else {
            rootRect = null;
        }

        // A null provider result skips the request, but the call still completes normally.
        if (rootRect != null) {
            // Casts truncate toward zero, so 10.7 becomes 10 and -0.5 becomes 0.
            view.requestRectangleOnScreen(new Rect((int) rootRect.left, (int) rootRect.top, (int) rootRect.right, (int) rootRect.bottom), false);
        }

        return UnitValue.instance;
    }
}
