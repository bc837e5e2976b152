/*
 * A Lazy that always counts as initialised and always yields null, so toString prints "null".
 */
package app.coroutines.intrinsics;

import java.io.Serializable;

public final class NullLazy implements Lazy, Serializable {
    @Override // app.coroutines.intrinsics.Lazy
    public final boolean isInitialized() {
        return true;
    }

    @Override // app.coroutines.intrinsics.Lazy
    public final Object getValue() {
        return null;
    }

    @Override
    public final String toString() {
        return String.valueOf(getValue());
    }
}
