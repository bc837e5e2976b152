package app.pairing;

import app.coroutines.intrinsics.UnitValue;
import app.functions.Function2;
import app.sync.settings.SyncUiState;

/**
 * A section of the sync screen as composable content (composer, changed): the part of
 * SyncStatusContent picked by kind (0 master-mode log, 1 overview, 2 conflicts, else sync log).
 */
public final class SyncStatusContent implements Function2 {
    public final SyncUiState state;
    public final int kind;

    /** state is typed Object so that Kotlin does not take this for the section function of the same name. */
    public SyncStatusContent(Object state, int kind) {
        this.state = (SyncUiState) state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SyncStatusContentKt.SyncStatusContent(state, kind);
        return UnitValue.INSTANCE;
    }
}
