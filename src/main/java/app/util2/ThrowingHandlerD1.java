/*
 * Callback whose accept always throws the result of ComposeNodeUpdater.unexpected(p0) and ignores
 * p1. Loading the class, for example on first access to instance, runs the static block below.
 */
package app.util2;

import app.callbacks.Callback;
import app.compose.ComposeNodeUpdater;
import app.util.MiscUtils;

public final class ThrowingHandlerD1 implements Callback {

    public static final ThrowingHandlerD1 instance = new ThrowingHandlerD1();

    @Override
    public final void accept(Object p0, Object p1) {
        throw ComposeNodeUpdater.unexpected(p0);
    }

    static {
        // Evaluated inside out: BackupUiState(1) goes into a singletonMapH keyed by
        // FieldKey.class, then createCacheH is applied with 2, 4, 5 and 6, each result wrapped in
        // another FieldKey map before snapshotMap.
        MiscUtils.snapshotMap(MiscUtils.singletonMapH(FieldKey.class,
                MiscUtils.createCacheH(MiscUtils.singletonMapH(FieldKey.class,
                        MiscUtils.createCacheH(MiscUtils.singletonMapH(FieldKey.class,
                                MiscUtils.createCacheH(MiscUtils.singletonMapH(FieldKey.class,
                                        MiscUtils.createCacheH(MiscUtils.singletonMapH(FieldKey.class,
                                                new BackupUiState(1)), 2)), 4)), 5)), 6)));
    }

}
