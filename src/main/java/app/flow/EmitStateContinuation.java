/*
 * Resumable frame for S6.r_2.emit. Each resumption stores the delivered result, sets the top bit
 * of seed and calls emit again with null as the value and this frame.
 */
package app.flow;

import S6.r_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
	public final r_2 stateFlowEmitter;

	public Object result;
	public int seed;

	public EmitStateContinuation(r_2 stateFlowEmitter, Continuation completion) {
		super(completion);
		this.stateFlowEmitter = stateFlowEmitter;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		seed |= 0x80000000;
		return stateFlowEmitter.emit(null, this);
	}
}
