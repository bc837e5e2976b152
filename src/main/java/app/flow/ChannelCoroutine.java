/*
 * Coroutine built on r_2 that treats a FlowCancelledException as already handled and passes every
 * other cause on to m.
 */
package app.flow;

import T6.r_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ChannelCoroutine extends r_2 {
	public ChannelCoroutine(Continuation parentContext, CoroutineContext parent) {
		super(parentContext, parent);
	}

	@Override
	public final boolean q(Throwable cause) {
		// Returning true here keeps this cancellation from reaching m.
		if (cause instanceof FlowCancelledException) {
			return true;
		}
		return m(cause);
	}
}
