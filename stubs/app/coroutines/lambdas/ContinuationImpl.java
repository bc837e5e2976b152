// Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal.SuspendLambda) under the shrinker name
// app.coroutines.lambdas.ContinuationImpl (app.signature.ui.ResetSignatureEffect), bridged like o5.i_2: the real create(Object, Continuation) that the
// coroutine machinery calls hands on to the lowered create(Object, app.coroutines.Continuation), with the scope
// and continuation under their shrinker names.
package app.coroutines.lambdas;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.SuspendLambda implements app.coroutines.Continuation<Object> {
    public ContinuationImpl(int arity, app.coroutines.Continuation completion) {
        super(arity, completion);
    }

    public app.coroutines.Continuation create(Object value, app.coroutines.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(O6.D_2.of(value), app.coroutines.Continuation.of(completion));
    }
}
