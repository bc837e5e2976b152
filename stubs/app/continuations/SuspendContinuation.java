// Kotlin's Continuation (kotlin.coroutines.Continuation) under the shrinker name app.continuations.SuspendContinuation (app.forms, app.sync steps).
// of() hands a real continuation to lowered code that casts to this name (see m5.d_2.Named).
package app.continuations;

public interface SuspendContinuation<T> extends m5.d_2<T> {
    @SuppressWarnings("unchecked")
    static <T> SuspendContinuation<T> of(kotlin.coroutines.Continuation<T> c) {
        if (c == null || c instanceof SuspendContinuation) return (SuspendContinuation<T>) c;
        return new m5.d_2.Named<>(c);
    }
}
