/*
 * Provides two shared composable bodies, chosen by kind. Kind 0 emits the text "Benutzerhandbuch"
 * through y3_2.b, and any other kind passes the icon from ArrowBackAutoIconProvider with the label
 * "Zurück" to Y1_2.a. The static fields hold the two instances created here, and OnboardingLambdas
 * wraps both in ButtonStyleDefaults.
 */
package app.issues;

import app.collections.ArrowBackAutoIconProvider;

import androidx.compose.material3.Y1_2;
import androidx.compose.material3.y3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.coroutines.intrinsics.UnitValue;

import v5.Function2;

public final class TopBarLambda implements Function2 {
    public static final TopBarLambda manualScreen;
    public static final TopBarLambda backButton;
    /**
     * Set per instance; because the constructor is public, other instances can exist, and any kind
     * other than 0 behaves like backButton.
     */
    public final int kind;

    static {
        // Created during class initialization, so any class that reads either field, as
        // OnboardingLambdas does, gets a non-null instance.
        TopBarLambda topBarLambda = new TopBarLambda(0);
        manualScreen = topBarLambda;
        TopBarLambda topBarLambda2 = new TopBarLambda(1);
        backButton = topBarLambda2;
    }

    public TopBarLambda(int kind) {
        this.kind = kind;
    }

    @Override // v5.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skip when nothing changed and the composer may skip this group
                if ((((Number) flagsArg).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    // Passes null in the style slot, where the onboarding texts pass a typography
                    // field, so the text gets whatever y3_2.b uses when that slot is null.
                    y3_2.b("Benutzerhandbuch", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return UnitValue.instance;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Same test as kind 0: flags with low bits 2 leave the choice to C(); any other
                // value emits the icon.
                if ((((Number) flagsArg).intValue() & 3) == 2 && ((ComposerImpl) composer).C()) {
                    ((ComposerImpl) composer).P();
                } else {
                    Y1_2.a(ArrowBackAutoIconProvider.getIcon(), "Zurück", null, 0L, composer, 48, 12);
                }
                return UnitValue.instance;
            }
        }
    }
}
