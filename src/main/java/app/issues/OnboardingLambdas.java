/*
 * Creates three ButtonStyleDefaults once, at class initialization. Two wrap the shared
 * TopBarLambda instances and one wraps Destination.MAIN; OnboardingScreens kind 1 passes all three
 * to y_2.b.
 */
package app.issues;

import app.compose.state.ButtonStyleDefaults;

public abstract class OnboardingLambdas {
    public static final ButtonStyleDefaults manualScreen;
    public static final ButtonStyleDefaults backButton;
    public static final ButtonStyleDefaults stepLambda;

    static {
        // Reading TopBarLambda.manualScreen here runs TopBarLambda's static setup first if needed,
        // so the value wrapped here is never null.
        ButtonStyleDefaults buttonStyleDefaults = new ButtonStyleDefaults(false, 1017961046, TopBarLambda.manualScreen);
        manualScreen = buttonStyleDefaults;
        ButtonStyleDefaults buttonStyleDefaults2 = new ButtonStyleDefaults(false, 401593589, TopBarLambda.backButton);
        backButton = buttonStyleDefaults2;
        ButtonStyleDefaults buttonStyleDefaults3 = new ButtonStyleDefaults(false, 915942529, Destination.MAIN);
        stepLambda = buttonStyleDefaults3;
    }
}
