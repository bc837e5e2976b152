/*
 * Stores a modifier, a SyncUiState, a DeviceSyncViewModel and a flag word so the client or master
 * pairing screen can be called again with the same arguments. Variant 0 picks ClientPairingScreen;
 * every other value picks MasterPairingScreen.
 */
package app.pairing;

import androidx.compose.runtime.Composer;

import app.collections.ClientPairingScreen;
import app.collections.MasterPairingScreen;

import app.sync.settings.DeviceSyncViewModel;
import app.sync.settings.SyncUiState;

import app.coroutines.intrinsics.G_2;

/**
 * Setzt den Client- bzw. Master-Kopplungsbildschirm mit den gespeicherten Argumenten neu zusammen.
 */
public final class PairingScreenWrapper implements v5.n_2 {
    public final x0.q_2 modifier;
    public final SyncUiState theme;
    public final DeviceSyncViewModel callback;
    /**
     * Flag word from the first call. invoke turns its lowest bit on before passing it through
     * d_2.Y, so 4 becomes 5 and 5 stays 5.
     */
    public final int changed;
    public final int variant;

    public PairingScreenWrapper(x0.q_2 modifier, SyncUiState theme,
                                DeviceSyncViewModel callback, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.theme = theme;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (variant) {
            case 0:
                ClientPairingScreen.show(
                    modifier, theme, callback,
                    composer, androidx.compose.runtime.d_2.Y(changed | 0x1)
                );
                return G_2.a;
            default:
                MasterPairingScreen.show(
                    modifier, theme, callback,
                    composer, androidx.compose.runtime.d_2.Y(changed | 0x1)
                );
                return G_2.a;
        }
    }
}
