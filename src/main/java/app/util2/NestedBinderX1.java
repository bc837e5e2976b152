/*
 * A stateless Binder singleton whose bind throws without reading value. Its static block hands one
 * MediaFile.class to new BackupUiState(1) map to snapshotMap.
 */
package app.util2;

import app.binder.Binder;
import app.compose.ComposeNodeUpdater;
import app.util.MiscUtils;

public final class NestedBinderX1 implements Binder {
    /**
     * First use of INSTANCE also runs the static block.
     */
    public static final NestedBinderX1 INSTANCE = new NestedBinderX1();

    // Always fails for the given target.
    @Override
    public final void bind(Object target, Object value) {
        throw ComposeNodeUpdater.failure(target);
    }

    static {
        // The result is not stored.
        MiscUtils.snapshotMap(
            MiscUtils.singletonMapH(
                MediaFile.class,
                new BackupUiState(1)
            )
        );
    }
}
