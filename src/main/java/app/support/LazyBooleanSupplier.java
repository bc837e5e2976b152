package app.support;

import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BooleanSupplier;

public final class LazyBooleanSupplier implements BooleanSupplier {

    /** A lock guarding the one-time computation of the value */
    public final ReentrantLock lock = new ReentrantLock();

    /** Set once the value has been computed */
    public volatile boolean initialized;

    /** The supplier used to compute the value */
    public final RestrictedAccessCheck supplier;

    /** The computed value */
    public volatile boolean value;

    public LazyBooleanSupplier(final RestrictedAccessCheck supplier) {
        this.supplier = supplier;
    }

    @Override public boolean getAsBoolean() {
        // initialized is read before value; value is written first, so seeing initialized as true
        // means value is visible.
        final boolean isInitialized = initialized;
        boolean result = value;
        if (! isInitialized) {
            lock.lock();
            try {
                // Rechecked under the lock so concurrent first callers run the supplier only once;
                // if it throws, initialized stays false and the next call retries.
                if (! initialized) {
                    value = result = supplier.getAsBoolean();
                    initialized = true;
                }
            } finally {
                lock.unlock();
            }
        }
        return result;
    }
}
