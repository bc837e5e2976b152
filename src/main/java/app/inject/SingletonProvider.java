/*
 * Caches the first value a wrapped Destination returns and gives that object to every later get().
 * get() reads the volatile instance without a lock and synchronizes only while it still holds
 * UNINITIALIZED.
 */
package app.inject;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {

    /**
     * A separate sentinel object, so even a null factory result counts as cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile Destination factory;

    public static Provider of(Destination delegate) {
        if ((Object) delegate instanceof SingletonProvider) {
            return (SingletonProvider) (Object) delegate;
        }
        SingletonProvider provider = new SingletonProvider();
        provider.instance = UNINITIALIZED;
        provider.factory = delegate;
        return provider;
    }

    // Double-checked lazy initialisation of the delegated value.
    @Override
    public Object get() {
        Object instance = this.instance;
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                instance = this.instance;
                if (instance == UNINITIALIZED) {
                    // If this throws, instance keeps the sentinel and the next call tries again.
                    instance = factory.get();

                    // A re-entrant call from factory.get() may already have stored a value; a
                    // different object there fails instead of being overwritten.
                    Object old = this.instance;
                    if (old != UNINITIALIZED && old != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + old + " & " + instance + ". This is likely due to a circular dependency.");
                    }

                    this.instance = instance;
                    this.factory = null;
                }
            }
        }
        return instance;
    }
}
