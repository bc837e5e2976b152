/*
 * A stateless Binder singleton whose bind only throws. Loading the class builds two nested
 * MediaFile.class maps, with the inner one passed through createCacheH with 2, and hands the
 * result to snapshotMap.
 */
package app.util2;

import app.binder.Binder;
import app.compose.ComposeNodeUpdater;
import app.util.MiscUtils;

public final class NestedBinderT2 implements Binder {
    /**
     * Created during class initialization, just before the static block runs.
     */
    public static final NestedBinderT2 INSTANCE = new NestedBinderT2();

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
                MiscUtils.createCacheH(
                    MiscUtils.singletonMapH(
                        MediaFile.class,
                        new BackupUiState(1)
                    ),
                    2
                )
            )
        );
    }
}
