package app.flow;

import java.util.concurrent.CancellationException;

/**
 * CancellationException with the caller's message whose trace is always left empty.
 */
public final class FlowCancelledException extends CancellationException {
	public FlowCancelledException(String message) {
		super(message);
	}

	@Override
	public final Throwable fillInStackTrace() {
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
