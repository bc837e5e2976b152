/*
 * Draws the test mail button's label inside a row scope. Unless the early return applies, it reads
 * state.smtpTestRunning on that call and passes the matching text to y3_2.b.
 */
package app.company.form;

import app.branding2.SetupUiState;

import androidx.compose.material3.y3_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.G_2;

import v5.o_2;

/**
 * The label of the wizard's test mail button (kind 2): "Testnachricht läuft ..." while a test runs,
 * else "Testnachricht senden".
 */
public final class SignatureStoreContinuation implements o_2 {
    public final SetupUiState state;
    public final int kind;

    public SignatureStoreContinuation(SetupUiState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object obj, Object obj2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
        // A flags value of 16 gives 16 after "& 17", so C() is consulted. A value of 17 gives 17,
        // so the label is drawn.
        if((((Number)obj2).intValue() & 17) == 16 && ((q_2)composer).C()) {
            ((q_2)composer).P();
            return G_2.a;
        }
        // The label is chosen again on every call that gets past the check above.
        String label = this.state.smtpTestRunning ? "Testnachricht läuft ..." : "Testnachricht senden";
        y3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return G_2.a;
    }
}
