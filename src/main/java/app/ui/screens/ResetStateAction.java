/*
 * Zero-argument action that either writes a fixed value into one state holder or reads from it,
 * depending on kind. Every kind except 6 and 24 sets null, Boolean.TRUE, Boolean.FALSE or
 * kotlin.collections.u_2.b and returns G_2.a. Kind 6 instead returns the step progress of the
 * SetupUiState it holds, and kind 24 computes guide progress from an AnleitungUiState. The value
 * type differs by kind, so each state must be paired with a matching kind or the reading kinds
 * throw ClassCastException.
 */
package app.ui.screens;

import app.branding2.SetupUiState;
import app.form.TutorialDefinition;
import app.guide.AnleitungUiState;

public final class ResetStateAction implements v5.a_2 {

    /**
     * Values 0 to 27 select a branch; any value above 27 or below 0 falls to the default and sets
     * TRUE.
     */
    public final int kind;
    /**
     * The holder's value type must fit the kind. It is nullable for the null kinds, Boolean for
     * the flag kinds, a fit for u_2.b in kinds 4, 7 and 8, and a SetupUiState or AnleitungUiState
     * for kinds 6 and 24.
     */
    public final androidx.compose.runtime.b0_2 state;

    public ResetStateAction(androidx.compose.runtime.b0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return app.coroutines.intrinsics.G_2.a;
            case 1:
                this.state.setValue(null);
                return app.coroutines.intrinsics.G_2.a;
            case 2:
                this.state.setValue(null);
                return app.coroutines.intrinsics.G_2.a;
            case 3:
                this.state.setValue(null);
                return app.coroutines.intrinsics.G_2.a;
            case 4:
                // Kinds 4, 7 and 8 store kotlin.collections.u_2.b rather than null.
                this.state.setValue(kotlin.collections.u_2.b);
                return app.coroutines.intrinsics.G_2.a;
            case 5:
                this.state.setValue(null);
                return app.coroutines.intrinsics.G_2.a;
            case 6:
                // This kind reads instead of writing: it returns getStepProgress of the current
                // SetupUiState and leaves the state unchanged. A null value throws
                // NullPointerException.
                return ((SetupUiState) this.state.getValue()).getStepProgress();
            case 7:
                this.state.setValue(kotlin.collections.u_2.b);
                return app.coroutines.intrinsics.G_2.a;
            case 8:
                this.state.setValue(kotlin.collections.u_2.b);
                return app.coroutines.intrinsics.G_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return app.coroutines.intrinsics.G_2.a;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return app.coroutines.intrinsics.G_2.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 13:
                this.state.setValue(null);
                return app.coroutines.intrinsics.G_2.a;
            case 14:
                this.state.setValue(null);
                return app.coroutines.intrinsics.G_2.a;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return app.coroutines.intrinsics.G_2.a;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return app.coroutines.intrinsics.G_2.a;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return app.coroutines.intrinsics.G_2.a;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 24:
                // Progress through the guide: (current step + 1) / step count.
                AnleitungUiState uiState = (AnleitungUiState) this.state.getValue();
                TutorialDefinition form = uiState.getAnleitung();
                // The result stays 0 when no guide is loaded or the guide has no steps, which also
                // avoids dividing by zero. For example, step index 2 of 5 steps gives (2 + 1) / 5
                // = 0.6, and the last index 4 gives 1.0.
                float f10 = 0.0f;
                if (form != null && !form.getSteps().isEmpty()) {
                    // The float cast happens before the division, so the quotient is not
                    // truncated; 1 of 3 steps gives about 0.333 rather than 0.
                    f10 = (float) (uiState.getSchrittIndex() + 1) / form.getSteps().size();
                }
                return f10;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return app.coroutines.intrinsics.G_2.a;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return app.coroutines.intrinsics.G_2.a;
            default:
                this.state.setValue(Boolean.TRUE);
                return app.coroutines.intrinsics.G_2.a;
        }
    }
}
