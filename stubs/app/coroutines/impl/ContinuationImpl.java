// Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal.SuspendLambda) under the shrinker name
// app.coroutines.impl.ContinuationImpl (app.mail2.SmtpTestSender), bridged like o5.i_2: the real create(Object, Continuation) that the
// coroutine machinery calls hands on to the lowered create(Object, app.coroutines.core.Continuation), with the scope
// and continuation under their shrinker names.
package app.coroutines.impl;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.SuspendLambda implements app.coroutines.core.Continuation<Object> {
    public ContinuationImpl(int arity, app.coroutines.core.Continuation completion) {
        super(arity, completion);
    }

    public app.coroutines.core.Continuation create(Object value, app.coroutines.core.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(O6.D_2.of(value), app.coroutines.core.Continuation.of(completion));
    }
}
