/*
 * CancellationException carrying the collector whose flow was ended early. fillInStackTrace sets
 * an empty trace, so throwing one does not capture the stack.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortException extends CancellationException {
	public final transient FlowCollector collector;

	public FlowAbortException(FlowCollector collector) {
		super("Flow was aborted, no more elements needed");
		this.collector = collector;
	}

	@Override
	public final Throwable fillInStackTrace() {
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
