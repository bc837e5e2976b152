/*
 * Callback whose accept always throws the result of ComposeNodeUpdater.unexpected(p0) and ignores
 * p1. Loading the class runs the static block below.
 */
package app.util2;

import app.callbacks.Callback;
import app.compose.ComposeNodeUpdater;
import app.util.MiscUtils;

public final class ThrowingHandlerK0 implements Callback {

    public static final ThrowingHandlerK0 instance = new ThrowingHandlerK0();

    @Override
    public final void accept(Object p0, Object p1) {
        throw ComposeNodeUpdater.unexpected(p0);
    }

    static {
        // Built inside out: BackupUiState(1) in a FieldKey.class singletonMapH, then createCacheH
        // with 2 and 3, each wrapped in another FieldKey map for snapshotMap.
        MiscUtils.snapshotMap(MiscUtils.singletonMapH(FieldKey.class,
                MiscUtils.createCacheH(MiscUtils.singletonMapH(FieldKey.class,
                        MiscUtils.createCacheH(MiscUtils.singletonMapH(FieldKey.class,
                                new BackupUiState(1)), 2)), 3)));
    }

}
