/*
 * A modifier node that serves bring-into-view requests. It starts a SignatureStoreContinuation
 * through CoroutineBuildersKt.runWithContinuation, together with a ParentRectProvider built from
 * the same node, coordinates and bounds provider. Its placed flag is raised by r, and
 * findVisibleRect gives a rectangle only after that and while the node is attached. The rectangle
 * is the provider's bounds translated by the left and top of the rect that root.m returns for the
 * coordinates.
 */
package app.compose.bringintoview;

import channel.BackupRequest;

import app.coroutines.intrinsics.UnitValue;

import providers.ParentRectProvider;

import coroutines.CoroutineBuildersKt;

import state.StateHolder;

import androidx.compose.ui.layout.q_2;
import androidx.compose.ui.node.a0_2;
import androidx.compose.ui.node.q0_2;
import androidx.compose.ui.node.v_2;

import functions.FocusHandlerSet;

import shared.BackupUiState;

import intrinsics.CoroutineSingletons;

import continuations.Continuation;

import modifier.Node;

/**
 * A modifier node that handles bring into view requests.
 */
public final class BringIntoViewModifierNode extends Node implements BringIntoViewCallback, v_2, q0_2 {
    public static final BackupUiState MODIFIER_KEY = new BackupUiState(11);
    public StateHolder holder;
    /**
     * Set by r and never reset in this class; until it is set, findVisibleRect returns null.
     */
    public boolean placed;

    /**
     * Also returns null when the coordinates' f0() node is detached or the provider yields null;
     * in those cases root.m is not called.
     */
    public static final geometry.MediaFile findVisibleRect(BringIntoViewModifierNode node, a0_2 localCoordinates, FocusHandlerSet boundsProvider) {
        Object visibleRect = null;
        if (node.isAttached && node.placed) {
            a0_2 root = androidx.compose.ui.node.f_2.u(node);
            a0_2 boundsCoordinates;
            if (localCoordinates.f0().isAttached) {
                boundsCoordinates = localCoordinates;
            } else {
                boundsCoordinates = null;
            }

            if (boundsCoordinates != null) {
                geometry.MediaFile bounds = (geometry.MediaFile) boundsProvider.invoke();
                if (bounds != null) {
                    geometry.MediaFile rect = root.m(boundsCoordinates, false);
                    visibleRect = bounds.translate(BackupRequest.of(rect.left, rect.top));
                }
            }
        }

        return (geometry.MediaFile) visibleRect;
    }

    @Override
    public final Object bringIntoView(a0_2 localCoordinates, FocusHandlerSet boundsProvider, Continuation completion) {
        ParentRectProvider parentRect = new ParentRectProvider(this, localCoordinates, boundsProvider);
        Object outcome = CoroutineBuildersKt.runWithContinuation(new SignatureStoreContinuation(this, localCoordinates, boundsProvider, parentRect, null), completion);
        // A suspended marker is passed through so the caller suspends; any other result is
        // replaced by UnitValue.instance.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : UnitValue.instance;
    }

    @Override
    public final Object k() {
        return MODIFIER_KEY;
    }

    @Override
    public final boolean f0() {
        return false;
    }

    @Override
    public final void r(q_2 coordinates) {
        this.placed = true;
    }
}
