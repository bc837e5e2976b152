/*
 * Shared continuation with an empty context that ignores any result it is resumed with, for calls
 * that need a completion but no follow-up.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
	public static final EmptyContinuation EMPTY = new EmptyContinuation();

	@Override
	public final CoroutineContext getContext() {
		return EmptyCoroutineContext.INSTANCE;
	}

	@Override
	public final void resumeWith(Object result) {
	}
}
