/*
 * Continuation that reports its own CoroutineContext but passes every resumption unchanged to the
 * wrapped continuation. It exposes that delegate as its caller frame only when the delegate
 * implements d_2, and returns null otherwise.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import o5.d_2;

public final class DelegatingContinuation implements Continuation, d_2 {
	public final Continuation delegate;
	public final CoroutineContext context;

	public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
		this.delegate = delegate;
		this.context = context;
	}

	@Override
	public final CoroutineContext getContext() {
		return context;
	}

	@Override
	public final void resumeWith(Object result) {
		delegate.resumeWith(result);
	}

	@Override
	public final d_2 getCallerFrame() {
		if (delegate instanceof d_2) {
			return (d_2) delegate;
		}
		return null;
	}
}
