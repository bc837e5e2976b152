// Kotlin's Continuation (kotlin.coroutines.Continuation) under its shrinker name m5.d_2. of() hands
// a real continuation to lowered code that casts to this name; the adapter carries every other
// shrinker name of Continuation too (app.coroutines.core.Continuation, app.coroutines.Continuation,
// app.continuations.SuspendContinuation), since a continuation of one lowered family may reach another.
package m5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2<T> extends Continuation<T> {
    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(Continuation<T> c) {
        if (c == null || c instanceof d_2) return (d_2<T>) c;
        return new Named<>(c);
    }

    /** A real continuation under all the shrinker names; resumes and reads the context of it. */
    final class Named<T> implements d_2<T>, app.coroutines.core.Continuation<T>, app.coroutines.Continuation<T>,
            app.continuations.SuspendContinuation<T> {
        private final Continuation<T> real;

        public Named(Continuation<T> real) {
            this.real = real;
        }

        @Override public CoroutineContext getContext() { return real.getContext(); }
        @Override public void resumeWith(Object result) { real.resumeWith(result); }
    }
}
