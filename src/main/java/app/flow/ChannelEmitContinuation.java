/*
 * Resumable frame for m_2.emit. It keeps the m_2 it was made for, and each resumption stores the
 * result, sets the top bit of seed and calls emit again with a null value and itself.
 */
package app.flow;

import O6.h0_2;

import S6.m_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl {
	public final m_2 channelState;

	public Object result;
	public int seed;

	public m_2 collector;
	public Object state;
	public h0_2 handle;

	public ChannelEmitContinuation(m_2 state, Continuation completion) {
		super(completion);
		channelState = state;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		seed |= 0x80000000;
		return channelState.emit(null, this);
	}
}
