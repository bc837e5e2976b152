/*
 * A Binder singleton whose bind never completes normally. Its static block runs once at class
 * initialization and nests six MediaFile.class singleton maps around new BackupUiState(1). Each
 * inner map is wrapped by createCacheH with levels 2 through 6 from the inside out, and the
 * outermost map is passed to snapshotMap.
 */
package app.util2;

import app.binder.Binder;
import app.compose.ComposeNodeUpdater;
import app.util.MiscUtils;

public final class NestedBinderW1 implements Binder {
    /**
     * Declared before the static block, so class initialization creates INSTANCE first and then
     * builds the nested maps. Any exception thrown while building them surfaces as
     * ExceptionInInitializerError on first use of the class.
     */
    public static final NestedBinderW1 INSTANCE = new NestedBinderW1();

    // Always fails for the given target.
    @Override
    public final void bind(Object target, Object value) {
        // value is ignored, and the thrown object is whatever ComposeNodeUpdater.failure returns
        // for target. Callers must expect an exception on every call.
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
                                MiscUtils.createCacheH(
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
                                    ),
                                    4
                                )
                            ),
                            5
                        )
                    ),
                    6
                )
            )
        );
    }
}
