package app.support;

import app.lambdas.SupplierLambda;

import app.markers.Marker;

import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

public final class LazySupplier implements Supplier {

    /** A lock guarding value <- supplier, for the Lazy pattern */
    public final ReentrantLock lock = new ReentrantLock();

    /** The supplier used to create the underlying value if it does not exist */
    public final SupplierLambda supplier;

    /** The underlying value once created, the sentinel standing for null */
    public volatile Object value;

    public LazySupplier(final SupplierLambda supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object get() {
        Object v = value;
        final Marker mark = Sentinels.NULL_VALUE;

        // null means not yet computed; a supplier that wants to yield null returns
        // Sentinels.NULL_VALUE, which is mapped back to null below.
        if (v== null) {
            lock.lock();
            try {
                v = value;
                if (v == null) {
                    // A null from the supplier is not stored, so the supplier runs again on the
                    // next call.
                    v = supplier.get();
                    value = v;
                }
            } finally {
                lock.unlock();
            }
        }
        return v == mark ? null : v;
    }

    @Override public String toString() {
        final Object v = value;
        // An initialized null value shows as the sentinel's text, not as "null".
        return v != null ? String.valueOf(v) : "Lazy value not initialized";
    }
}
