// Kotlin's BaseContinuationImpl (kotlin.coroutines.jvm.internal) under its shrinker name o5.a_2: the
// create(receiver, completion) of a lowered suspend lambda (o5.i_2 carries it).
package o5;

import kotlin.coroutines.Continuation;

public interface a_2 {
    Continuation<kotlin.Unit> create(Object value, Continuation<?> completion);
}
