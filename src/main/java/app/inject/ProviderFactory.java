/*
 * Supplies a value according to kind: kind 0 hands back the stored value unchanged, and any other
 * kind treats it as a BackendFactory and builds a Store around the backend it yields.
 */
package app.inject;

import androidx.camera.core.imagecapture.g_2;
import androidx.camera.core.imagecapture.k_2;

import factory.BackendFactory;

import store.Store;
import store.StoreBackend;
import store.StoreConfig;

public final class ProviderFactory implements Destination {

    public final int kind;
    public final Object value;

    public ProviderFactory(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                Object value = this.value;
                return value;
            }
            default: {
                // Each call creates fresh g_2 and k_2 objects and a new Store; only
                // StoreConfig.DEFAULT and the backend source are reused.
                final g_2 resolverRoot = new g_2();
                final k_2 valueModel = new k_2();
                final StoreConfig implicitBinder = StoreConfig.DEFAULT;

                Object value = this.value;
                BackendFactory providedValue = (BackendFactory) value;
                Object backend = providedValue.get();

                return new Store(resolverRoot, valueModel, implicitBinder, (StoreBackend) backend);
            }
        }
    }
}
