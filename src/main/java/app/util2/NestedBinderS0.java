/*
 * A stateless Binder singleton whose bind never returns normally. Class loading also builds a
 * three-level chain of MediaFile.class singleton maps around new BackupUiState(1), wrapped by
 * createCacheH with 2 and then 3, and hands the chain to snapshotMap.
 */
package app.util2;

import app.binder.Binder;
import app.compose.ComposeNodeUpdater;
import app.util.MiscUtils;

public final class NestedBinderS0 implements Binder {
    /**
     * Reading INSTANCE initializes the class, which runs this initializer and then the static
     * block.
     */
    public static final NestedBinderS0 INSTANCE = new NestedBinderS0();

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
                        MiscUtils.createCacheH(
                            MiscUtils.singletonMapH(
                                MediaFile.class,
                                new BackupUiState(1)
                            ),
                            2
                        )
                    ),
                    3
                )
            )
        );
    }
}
