package app.compose.bringintoview;

import androidx.compose.ui.node.a0_2;

import functions.FocusHandlerSet;

import continuations.Continuation;

/**
 * Brings the bounds supplied by a provider into view; the bounds are in the local
 * coordinates of the given coordinates object.
 */
public interface BringIntoViewCallback
{
    /**
     * @param boundsProvider supplies the bounds of the element to bring into view, or null.
     */
    Object bringIntoView(a0_2 localCoordinates, FocusHandlerSet boundsProvider, Continuation completion);
}
