// Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal.SuspendLambda) under its shrinker name o5.i_2.
// Lowered lambdas override create(Object, m5.d_2); the real create(Object, Continuation) that the
// coroutine machinery calls hands on to it, with the scope and continuation under their names
// (and serves o5.a_2's create).
package o5;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements m5.d_2<Object>, a_2 {
    public i_2(int arity, m5.d_2 completion) {
        super(arity, completion);
    }

    public m5.d_2 create(Object value, m5.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public m5.d_2 create(m5.d_2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Object value, Continuation completion) {
        return create(O6.D_2.of(value), m5.d_2.of(completion));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation create(Continuation completion) {
        return create(m5.d_2.of(completion));
    }
}
