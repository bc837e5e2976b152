/*
 * Shared FlowCollector that drops every value and returns Unit at once, without suspending.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector {
	public static final NoOpCollector INSTANCE = new NoOpCollector();

	@Override
	public final Object emit(Object value, Continuation continuation) {
		return Unit.INSTANCE;
	}
}
