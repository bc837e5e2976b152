/*
 * Callback that draws one of the OnboardingScreensKt setup composables for the captured
 * SetupUiState and OnboardingViewModel, chosen by kind. It passes on the stored changedFlags with
 * bit 0 set, through d_2.Y. The second argument is unboxed, but its value is not used.
 */
package app.company.form;

import app.branding2.OnboardingViewModel;
import app.branding2.SetupUiState;

import app.channel.OnboardingScreensKt;

import androidx.compose.runtime.d_2;

import app.coroutines.intrinsics.G_2;

import v5.n_2;

public final class SettingsSwitchContent implements n_2 {
    public final int kind;
    public final SetupUiState state;
    public final OnboardingViewModel callbacks;
    public final int changedFlags;

    public SettingsSwitchContent(SetupUiState state, OnboardingViewModel callbacks, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2)obj;
        ((Integer)obj1).intValue();
        // Kinds map in pairs: 0 and 1 both call SetupScreen, and 2 and 3 both call SetupPanel.
        // Kind 4 calls SetupCard, while 5 and any value outside 0 to 5 call SetupBlock. Kind 7,
        // for example, reaches the code after the switch and draws SetupBlock.
        switch(this.kind) {
            case 0: {
                // Bit 0 is set on every call, whatever value was captured; for example,
                // changedFlags 6 becomes 7 before d_2.Y.
                int flags = d_2.Y(this.changedFlags | 1);
                OnboardingScreensKt.SetupScreen(this.state, this.callbacks, composer, flags);
                return G_2.a;
            }
            case 1: {
                int flags = d_2.Y(this.changedFlags | 1);
                OnboardingScreensKt.SetupScreen(this.state, this.callbacks, composer, flags);
                return G_2.a;
            }
            case 2: {
                int flags = d_2.Y(this.changedFlags | 1);
                OnboardingScreensKt.SetupPanel(this.state, this.callbacks, composer, flags);
                return G_2.a;
            }
            case 3: {
                int flags = d_2.Y(this.changedFlags | 1);
                OnboardingScreensKt.SetupPanel(this.state, this.callbacks, composer, flags);
                return G_2.a;
            }
            case 4: {
                int flags = d_2.Y(this.changedFlags | 1);
                OnboardingScreensKt.SetupCard(this.state, this.callbacks, composer, flags);
                return G_2.a;
            }
            case 5: {
                int flags = d_2.Y(this.changedFlags | 1);
                OnboardingScreensKt.SetupBlock(this.state, this.callbacks, composer, flags);
                return G_2.a;
            }
        }
        int flags = d_2.Y(this.changedFlags | 1);
        OnboardingScreensKt.SetupBlock(this.state, this.callbacks, composer, flags);
        return G_2.a;
    }
}
