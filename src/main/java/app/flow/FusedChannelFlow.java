/*
 * i_2 subclass over the source flow p that collects that source directly into the given collector.
 * d builds a new instance around the same source with a new context, capacity and overflow
 * setting, and e returns the source.
 */
package app.flow;

import Q6.c_2;

import S6.g_2;
import S6.i_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FusedChannelFlow extends i_2 {
	public FusedChannelFlow(Flow flow, CoroutineContext context, int capacity, c_2 onBufferOverflow) {
		super(flow, context, capacity, onBufferOverflow);
	}

	@Override
	public final Flow e() {
		return p;
	}

	@Override
	public final Object g(FlowCollector collector, Continuation continuation) {
		Object collect = p.collect(collector, continuation);
		// A suspension marker is returned as is, and any other result of collect becomes Unit.
		return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
	}

	@Override
	public final g_2 d(CoroutineContext context, int capacity, c_2 onBufferOverflow) {
		return new FusedChannelFlow(p, context, capacity, onBufferOverflow);
	}
}
