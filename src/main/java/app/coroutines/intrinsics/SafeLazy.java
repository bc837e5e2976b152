/*
 * Holds a lazily computed value in volatile field c and treats UninitializedValue.INSTANCE,
 * compared by identity, as "no value yet". getValue returns c directly once a value is stored.
 * Otherwise it runs the initializer and publishes the result with a compare-and-set through
 * VALUE_UPDATER. Concurrent callers may each run the initializer, but only one result is ever
 * stored.
 */
package app.coroutines.intrinsics;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import functions.FocusHandlerSet;

public final class SafeLazy<T> implements Lazy, kotlin.Lazy<T>, Serializable {
    // Field "c" is looked up by name for VALUE_UPDATER.
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "c");
    /**
     * Cleared once a value is published; after that, getValue relies on c alone.
     */
    public volatile kotlin.jvm.functions.Function0<? extends T> initializer;
    /**
     * Volatile, so a value stored by one thread is seen by the fast path in other threads.
     */
    public volatile Object c;

    @Override // app.coroutines.intrinsics.Lazy
    public final boolean isInitialized() {
        if (this.c != UninitializedValue.INSTANCE) {
            return true;
        }
        return false;
    }

    @Override // app.coroutines.intrinsics.Lazy
    public final T getValue() {
        Object obj = this.c;
        UninitializedValue uninitializedValue = UninitializedValue.INSTANCE;
        if (obj != uninitializedValue) {
            return (T) obj;
        }
        // The initializer is read into a local once, because a winning thread may null the field
        // at any moment.
        kotlin.jvm.functions.Function0<? extends T> initializer = this.initializer;
        if (initializer != null) {
            // The initializer runs outside any lock, so several threads can reach this line at the
            // same time.
            Object invoke = initializer.invoke();
            AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
            // The first value to be published wins; a losing thread returns the stored value.
            do {
                if (updater.compareAndSet(this, uninitializedValue, invoke)) {
                    // Only the thread whose compare-and-set succeeds drops the initializer
                    // reference.
                    this.initializer = null;
                    return (T) invoke;
                }
            } while (updater.get(this) == uninitializedValue);
        }
        // Reached when the initializer was already null, or when another thread stored its value
        // first.
        return (T) this.c;
    }

    @Override
    public final String toString() {
        // Checked first so that printing never runs the initializer.
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
