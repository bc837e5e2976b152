// Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal.SuspendLambda) under the shrinker name
// app.suspendlambda.SuspendBlock (app.forms and app.sync steps), bridged like o5.i_2: the real create(Object, Continuation) that the
// coroutine machinery calls hands on to the lowered create(Object, app.continuations.SuspendContinuation), with the scope
// and continuation under their shrinker names.
package app.suspendlambda;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements app.continuations.SuspendContinuation<Object> {
    public SuspendBlock(int arity, app.continuations.SuspendContinuation completion) {
        super(arity, completion);
    }

    public app.continuations.SuspendContinuation create(Object value, app.continuations.SuspendContinuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(O6.D_2.of(value), app.continuations.SuspendContinuation.of(completion));
    }
}
