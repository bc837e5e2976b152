// Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal.ContinuationImpl) under its shrinker name
// o5.c_2: the frame a lowered suspend function keeps its locals and label in.
package o5;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements m5.d_2<Object> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public c_2(Continuation completion) {
        super(completion);
    }
}
