/*
 * FlowCollector that forwards each emitted value to the sender held in field p of its channel,
 * suspending while the send does.
 */
package app.flow;

import Q6.n_2;
import Q6.y_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelEmitter implements FlowCollector {
	public final y_2 channel;

	public ChannelEmitter(y_2 channel) {
		this.channel = channel;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		// The y_2 must actually be an n_2, or this cast throws ClassCastException.
		Object send = ((n_2) channel).p.send(obj, continuation);
		// A suspension marker is passed back so the caller waits. Any other send outcome becomes
		// Unit.
		if (send == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return send;
		}
		return Unit.INSTANCE;
	}
}
