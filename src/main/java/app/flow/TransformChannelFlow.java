/*
 * i_2 subclass that runs a suspend transform over the source flow p. g starts a new n_2 built from
 * this flow and the collector through F_2.k and returns Unit unless that call suspends. d builds a
 * copy with the same transform and source but a new context, capacity and overflow setting.
 */
package app.flow;

import O6.F_2;

import Q6.c_2;

import S6.g_2;
import S6.i_2;
import S6.n_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import v5.o_2;

public final class TransformChannelFlow extends i_2 {
	public final SuspendLambda transform;

	public TransformChannelFlow(o_2 transform, Flow flow, CoroutineContext context, int capacity, c_2 onBufferOverflow) {
		super(flow, context, capacity, onBufferOverflow);
		// The o_2 is cast to SuspendLambda, so a transform of any other class fails here with
		// ClassCastException.
		this.transform = (SuspendLambda) transform;
	}

	@Override
	public final Object g(FlowCollector collector, Continuation continuation) {
		Object obj = F_2.k(
				new n_2(this, collector, null),
				continuation
		);
		if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return obj;
		}
		return Unit.INSTANCE;
	}

	@Override
	public final g_2 d(CoroutineContext context, int capacity, c_2 onBufferOverflow) {
		return new TransformChannelFlow((o_2) transform, p, context, capacity, onBufferOverflow);
	}
}
