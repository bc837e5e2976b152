/*
 * Callback whose accept always throws the result of ComposeNodeUpdater.unexpected(p0) and ignores
 * p1.
 */
package app.util2;

import app.callbacks.Callback;
import app.compose.ComposeNodeUpdater;
import app.util.MiscUtils;

public final class ThrowingHandlerF0 implements Callback {

    public static final ThrowingHandlerF0 instance = new ThrowingHandlerF0();

    @Override
    public final void accept(Object p0, Object p1) {
        throw ComposeNodeUpdater.unexpected(p0);
    }

    static {
        // Runs at class initialization: BackupUiState(1) goes into a FieldKey.class map, through
        // createCacheH with 2, and into another map for snapshotMap.
        MiscUtils.snapshotMap(MiscUtils.singletonMapH(FieldKey.class,
                MiscUtils.createCacheH(MiscUtils.singletonMapH(FieldKey.class,
                        new BackupUiState(1)), 2)));
    }

}
