/*
 * A read-only lazy holder: getValue yields the value, and isInitialized reports whether one is
 * already stored.
 */
package app.coroutines.intrinsics;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
