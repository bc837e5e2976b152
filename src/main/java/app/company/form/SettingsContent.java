/*
 * Draws one of two settings blocks of the onboarding setup from a captured SetupUiState and sends
 * edits to an OnboardingViewModel through handler objects. Kind 0 draws the test-mail block: a
 * recipient field, a send button and a hint. Any other kind draws the user-management block: a
 * switch and, only while userManagementEnabled is true, fields for the prefix, the admin PIN and
 * its repeat, plus a hint. Every handler follows the same sequence of calls on the composer: U
 * with a fixed key, i on the view model, L, e0 if a new handler was built, then q(false).
 */
package app.company.form;

import app.actions.ActionDispatcher;
import app.branding2.OnboardingViewModel;
import app.branding2.SetupUiState;
import app.settings.ReferenceInvoker;
import app.util2.AppTextField;

import a1.K_2;

import androidx.compose.material3.V2_2;
import androidx.compose.material3.e4_2;
import androidx.compose.material3.f4_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s0_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q_2;

import app.coroutines.intrinsics.G_2;

import v5.n_2;

public final class SettingsContent implements n_2 {
    /**
     * 0 selects the test-mail block; every other value selects the user-management block.
     */
    public final int kind;
    public final SetupUiState state;
    public final OnboardingViewModel callbacks;

    public SettingsContent(SetupUiState state, OnboardingViewModel callbacks, int kind) {
        this.kind = kind;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
                // The branch returns right after P(), drawing nothing, only when the low two bits
                // of the second argument equal 2 and C() returns true. With low bits 3, for
                // example, the block is always drawn.
                if((((Number)obj1).intValue() & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return G_2.a;
                }
                String recipient = this.state.smtpTestRecipient;
                ((q_2)composer).U(-929395848);
                boolean recipientChanged = ((q_2)composer).i(this.callbacks);
                Object recipientSetter = ((q_2)composer).L();
                W_2 empty = m_2.a;
                // A new handler is built only when i(callbacks) returns true or L() returns the
                // m_2.a value. Otherwise the object from L() is used unchanged. A newly built
                // handler goes to e0 before it is used.
                if(recipientChanged || recipientSetter == empty) {
                    // The handler refers to setzeSmtpTestEmpfaenger(String) on the captured view
                    // model, by name and by JVM descriptor.
                    recipientSetter = new ReferenceInvoker(1, this.callbacks, OnboardingViewModel.class, "setzeSmtpTestEmpfaenger", "setzeSmtpTestEmpfaenger(Ljava/lang/String;)V", 0, 11);
                    ((q_2)composer).e0(recipientSetter);
                }
                ((q_2)composer).q(false);
                // The recipient field shows state.smtpTestRecipient. It receives the handler, cast
                // through C5.g_2 to v5.k_2, as its third argument.
                AppTextField.LabeledTextField("Empfänger der Testnachricht", recipient, ((v5.k_2)((C5.g_2)recipientSetter)), null, null, "name@beispiel.de", false, 0, false, 6, false, null, ((q_2)composer), 805502982, 0, 3544);
                ((q_2)composer).U(-929390188);
                boolean sendChanged = ((q_2)composer).i(this.callbacks);
                Object sendTest = ((q_2)composer).L();
                if(sendChanged || sendTest == empty) {
                    // The send handler refers to the no-argument testnachrichtSenden. It is built
                    // as an ActionDispatcher rather than a ReferenceInvoker, and it is cast to
                    // v5.a_2 instead of v5.k_2.
                    sendTest = new ActionDispatcher(0, this.callbacks, OnboardingViewModel.class, "testnachrichtSenden", "testnachrichtSenden()V", 0, 2);
                    ((q_2)composer).e0(sendTest);
                }
                ((q_2)composer).q(false);
                // The button is disabled while state.smtpTestRunning is true. Its content is built
                // from SignatureStoreContinuation, using the same state and kind 2.
                V2_2.b(((v5.a_2)((C5.g_2)sendTest)), null, !this.state.smtpTestRunning, null, null, null, null, null, null, t0.f_2.b(-1616171025, new SignatureStoreContinuation(this.state, 2), ((q_2)composer)), ((q_2)composer), 805306368, 506);
                // The hint's text style and colour are read from the composer through l(f4_2.a)
                // and l(s0_2.a) just before the text is drawn.
                K_2 textStyle = ((e4_2)((q_2)composer).l(f4_2.a)).l;
                Object colorScheme = ((q_2)composer).l(s0_2.a);
                y3_2.b("Prüfe damit, ob die Angaben stimmen. Die Nachricht landet nur in deinem Postfach - es wird nichts an den Kunden geschickt.", null, ((q0_2)colorScheme).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, ((q_2)composer), 6, 0, 65530);
                return G_2.a;
            }
            default: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
                if((((Number)obj1).intValue() & 3) == 2 && ((q_2)composer).C()) {
                    ((q_2)composer).P();
                    return G_2.a;
                }
                boolean employeeActive = this.state.userManagementEnabled;
                ((q_2)composer).U(1789780382);
                boolean activeChanged = ((q_2)composer).i(this.callbacks);
                Object activeSetter = ((q_2)composer).L();
                W_2 empty = m_2.a;
                if(activeChanged || activeSetter == empty) {
                    activeSetter = new ReferenceInvoker(1, this.callbacks, OnboardingViewModel.class, "setzeMitarbeiterAktiv", "setzeMitarbeiterAktiv(Z)V", 0, 12);
                    ((q_2)composer).e0(activeSetter);
                }
                ((q_2)composer).q(false);
                // The switch shows the value of userManagementEnabled read above, and it receives
                // the setzeMitarbeiterAktiv(boolean) handler.
                AppTextField.LabeledSwitch("Benutzerverwaltung einschalten", employeeActive, ((v5.k_2)((C5.g_2)activeSetter)), null, "Dann kann jede Person nur ihre eigenen Aufträge sehen.", false, ((q_2)composer), 24582, 40);
                // The three fields and the hint appear only while state.userManagementEnabled is
                // true. While it is false, their handler steps are skipped as well, so U, i, L and
                // e0 are not called for them.
                if(this.state.userManagementEnabled) {
                    ((q_2)composer).U(1789787840);
                    boolean initialsChanged = ((q_2)composer).i(this.callbacks);
                    Object initialsSetter = ((q_2)composer).L();
                    if(initialsChanged || initialsSetter == empty) {
                        // Each of the three text fields has its own handler, naming a
                        // String-taking method: setzeMitarbeiterKuerzel, setzeAdminPin or
                        // setzeAdminPinWiederholung.
                        initialsSetter = new ReferenceInvoker(1, this.callbacks, OnboardingViewModel.class, "setzeMitarbeiterKuerzel", "setzeMitarbeiterKuerzel(Ljava/lang/String;)V", 0, 13);
                        ((q_2)composer).e0(initialsSetter);
                    }
                    ((q_2)composer).q(false);
                    String initials = this.state.employeePrefix;
                    AppTextField.LabeledTextField("Dein Kürzel", initials, ((v5.k_2)((C5.g_2)initialsSetter)), null, "Steht als Kürzel in der Auftragsnummer.", "MA01", false, 0, false, 0, false, null, ((q_2)composer), 221190, 0, 4040);
                    ((q_2)composer).U(1789797430);
                    boolean pinChanged = ((q_2)composer).i(this.callbacks);
                    Object pinSetter = ((q_2)composer).L();
                    if(pinChanged || pinSetter == empty) {
                        pinSetter = new ReferenceInvoker(1, this.callbacks, OnboardingViewModel.class, "setzeAdminPin", "setzeAdminPin(Ljava/lang/String;)V", 0, 14);
                        ((q_2)composer).e0(pinSetter);
                    }
                    ((q_2)composer).q(false);
                    String adminPin = this.state.adminPin;
                    AppTextField.LabeledTextField("PIN für den Chef", adminPin, ((v5.k_2)((C5.g_2)pinSetter)), null, null, "Mindestens 4 Ziffern", false, 0, false, 8, false, null, ((q_2)composer), 805502982, 0, 3544);
                    ((q_2)composer).U(1789807394);
                    boolean pinRepeatChanged = ((q_2)composer).i(this.callbacks);
                    Object pinRepeatSetter = ((q_2)composer).L();
                    if(pinRepeatChanged || pinRepeatSetter == empty) {
                        pinRepeatSetter = new ReferenceInvoker(1, this.callbacks, OnboardingViewModel.class, "setzeAdminPinWiederholung", "setzeAdminPinWiederholung(Ljava/lang/String;)V", 0, 15);
                        ((q_2)composer).e0(pinRepeatSetter);
                    }
                    ((q_2)composer).q(false);
                    String adminPinRepeat = this.state.adminPinRepeat;
                    AppTextField.LabeledTextField("PIN wiederholen", adminPinRepeat, ((v5.k_2)((C5.g_2)pinRepeatSetter)), null, null, null, false, 0, false, 8, false, null, ((q_2)composer), 805306374, 0, 3576);
                    K_2 textStyle = ((e4_2)((q_2)composer).l(f4_2.a)).l;
                    Object colorScheme = ((q_2)composer).l(s0_2.a);
                    // The four-digit rule appears only in this text. This method does not check
                    // the PIN length or compare the two entries; it passes each edit to the
                    // matching handler.
                    y3_2.b("Die PIN braucht mindestens 4 Ziffern. Mit ihr öffnest du die Bereiche, die nur der Chef sehen darf.", null, ((q0_2)colorScheme).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, ((q_2)composer), 0, 0, 65530);
                }
                return G_2.a;
            }
        }
    }
}
