/*
 * CoroutineContext that pairs a Throwable with a wrapped context. Every lookup, fold, key removal
 * and addition is answered by the wrapped context alone, so the exception can be read only through
 * its field, and plus or minusKey return contexts without this wrapper.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
	public final CoroutineContext context;
	public final Throwable exception;

	public ExceptionContext(CoroutineContext context, Throwable exception) {
		this.context = context;
		this.exception = exception;
	}

	@Override
	public final CoroutineContext.Element get(CoroutineContext.Key key) {
		return context.get(key);
	}

	@Override
	public final Object fold(Object initial, Function2 operation) {
		return context.fold(initial, operation);
	}

	@Override
	public final CoroutineContext minusKey(CoroutineContext.Key key) {
		return context.minusKey(key);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		return this.context.plus(context);
	}
}
