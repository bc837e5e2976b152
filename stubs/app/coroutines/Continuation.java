// Kotlin's Continuation (kotlin.coroutines.Continuation) under the shrinker name app.coroutines.Continuation (app.signature.ui).
// of() hands a real continuation to lowered code that casts to this name (see m5.d_2.Named).
package app.coroutines;

public interface Continuation<T> extends m5.d_2<T> {
    @SuppressWarnings("unchecked")
    static <T> Continuation<T> of(kotlin.coroutines.Continuation<T> c) {
        if (c == null || c instanceof Continuation) return (Continuation<T>) c;
        return new m5.d_2.Named<>(c);
    }
}
