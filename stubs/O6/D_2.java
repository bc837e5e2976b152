// kotlinx.coroutines' CoroutineScope under its shrinker name O6.D_2. of() hands a real scope to
// lowered code that casts to this name or to its other shrinker names (T6.c_2,
// app.coroutines.scope.CoroutineScope, app.concurrent.CoroutineScope); other values pass unchanged.
package O6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface D_2 extends CoroutineScope {
    static Object of(Object value) {
        if (value instanceof CoroutineScope && !(value instanceof Named)) {
            return new Named((CoroutineScope) value);
        }
        return value;
    }

    /** A real scope under all the shrinker names; its context is the real one's. */
    final class Named implements D_2, T6.c_2, app.coroutines.scope.CoroutineScope, app.concurrent.CoroutineScope, app.scope.ScopeHolder {
        private final CoroutineScope real;

        public Named(CoroutineScope real) {
            this.real = real;
        }

        @Override public CoroutineContext getCoroutineContext() { return real.getCoroutineContext(); }
    }
}
