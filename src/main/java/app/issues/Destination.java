package app.issues;

import app.coroutines.intrinsics.UnitValue;

/**
 * The composable bodies that OnboardingLambdas and StepLambdas wrap. MAIN is the manual's top bar
 * action row, which holds no action; STEP_ONE to STEP_FIVE show the step numbers 1 to 5.
 */
public final class Destination {
    public static final kotlin.jvm.functions.Function3<Object, Object, Object, Object> MAIN = (scope, composer, changed) -> UnitValue.instance;
    public static final StepNumberText STEP_ONE = new StepNumberText(0);
    public static final StepNumberText STEP_TWO = new StepNumberText(1);
    public static final StepNumberText STEP_THREE = new StepNumberText(2);
    public static final StepNumberText STEP_FOUR = new StepNumberText(3);
    public static final StepNumberText STEP_FIVE = new StepNumberText(4);

    private Destination() {
    }
}
