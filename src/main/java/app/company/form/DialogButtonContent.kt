/*
 * Chooses the RowScope content for a dialog button by the integer kind. Each returned lambda
 * captures the given SetupUiState and reads its fields when it composes. Kind 0 shows the step
 * label, kind 1 shows the forward or finish text, and any other kind shows the test-message text.
 */
package app.company.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.branding2.SetupUiState
import app.setup.OnboardingStep

/** Button-Inhalt: Schritt-Label, Weiter/Fertig, Testnachricht. */
internal fun DialogButtonContent(state: SetupUiState, kind: Int): @Composable RowScope.() -> Unit {
    when (kind) {
        0 -> return {
            Text(text = state.step.label)
        }
        1 -> return {
            // The label is "Fertig" only when stepIndex equals the last index of
            // OnboardingStep.entries. For example, with three steps, index 2 shows "Fertig" and
            // indices 0 and 1 show "Weiter".
            val txt = if (state.stepIndex == OnboardingStep.entries.lastIndex) "Fertig" else "Weiter"
            Text(text = txt)
        }
        else -> return {
            // While smtpTestRunning is true, the label shows the in-progress text instead of the
            // send action.
            val txt = if (state.smtpTestRunning) "Testnachricht l\u00e4uft ..." else "Testnachricht senden"
            Text(text = txt)
        }
    }
}
