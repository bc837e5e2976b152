/*
 * A continuation whose context is always EmptyCoroutineContext. When resumed, it drops its
 * completion reference and keeps the raw resume object in result, unwrapped, for later reading.
 */
package app.coroutines.intrinsics;

import coroutines.Continuation;

import coroutines.CoroutineContext;

import coroutines.EmptyCoroutineContext;

import functions.BlockFunction;

public final class SuspendContinuation extends SuspendLambda implements Continuation {
    public BlockFunction block;
    public Continuation completion;
    public Object result;

    @Override // coroutines.Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override // coroutines.Continuation
    public final void resumeWith(Object obj) {
        this.completion = null;
        this.result = obj;
    }
}
