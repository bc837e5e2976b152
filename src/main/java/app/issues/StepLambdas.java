/*
 * Builds five ButtonStyleDefaults once, at class initialization. Each has a false flag, its own
 * fixed int and a different Destination step constant, from STEP_ONE to STEP_FIVE.
 */
package app.issues;

import app.compose.state.ButtonStyleDefaults;

public abstract class StepLambdas {
    public static final ButtonStyleDefaults stepOne;
    public static final ButtonStyleDefaults stepTwo;
    public static final ButtonStyleDefaults stepThree;
    public static final ButtonStyleDefaults stepFour;
    public static final ButtonStyleDefaults stepFive;

    static {
        // Each field is final and assigned exactly once in this block, so all five hold their
        // values before any other class can read them from StepLambdas.
        ButtonStyleDefaults buttonStyleDefaults = new ButtonStyleDefaults(false, -1255634835, Destination.STEP_ONE);
        stepOne = buttonStyleDefaults;
        ButtonStyleDefaults buttonStyleDefaults2 = new ButtonStyleDefaults(false, 1760199388, Destination.STEP_TWO);
        stepTwo = buttonStyleDefaults2;
        ButtonStyleDefaults buttonStyleDefaults3 = new ButtonStyleDefaults(false, -989121766, Destination.STEP_THREE);
        stepThree = buttonStyleDefaults3;
        ButtonStyleDefaults buttonStyleDefaults4 = new ButtonStyleDefaults(false, 1029647399, Destination.STEP_FOUR);
        stepFour = buttonStyleDefaults4;
        ButtonStyleDefaults buttonStyleDefaults5 = new ButtonStyleDefaults(false, -1118753432, Destination.STEP_FIVE);
        stepFive = buttonStyleDefaults5;
    }
}
