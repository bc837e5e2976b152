/*
 * Runs a one-time setup when the class is first initialized, handing the result of
 * ExecutorProvider.create() and a new CustomerLookupResult to t0_2.c.
 */
package app.boot;

import app.dispatch.CustomerLookupResult;
import app.dispatch.DeviceSettingsDaoHolder;
import app.paths.PathBuilder;
import app.util2.ExecutorProvider;

import androidx.camera.core.impl.t0_2;

public abstract class Bootstrap {

    /**
     * Shared PathBuilder slot; volatile makes a write from one thread visible to reads on other
     * threads.
     */
    public static volatile PathBuilder instance;

    static {
        t0_2 impl = t0_2.c;
        impl.a.p(
                ExecutorProvider.create(),
                new CustomerLookupResult(
                        new DeviceSettingsDaoHolder(1),
                        2
                )
        );
    }
}
