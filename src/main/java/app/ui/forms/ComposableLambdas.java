package app.ui.forms;

import lambdas.ComposableLambdaN;

/**
 * Holds four composable lambdas, created once at class initialization and shared, each wrapping
 * one DetailSnapshot content.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambdaN cachedLambda0;
    public static final ComposableLambdaN cachedLambda1;
    public static final ComposableLambdaN cachedLambda2;
    public static final ComposableLambdaN cachedLambda3;

    static {
        // Each DetailSnapshot field is read here, so it must already be set when this class
        // initializes.
        DetailSnapshot detailSnapshot = DetailSnapshot.firstContent;
        cachedLambda0 = new ComposableLambdaN(false, 1479999368, detailSnapshot);
        DetailSnapshot detailSnapshot2 = DetailSnapshot.secondContent;
        cachedLambda1 = new ComposableLambdaN(false, -624275268, detailSnapshot2);
        DetailSnapshot detailSnapshot3 = DetailSnapshot.thirdContent;
        cachedLambda2 = new ComposableLambdaN(false, -986696316, detailSnapshot3);
        DetailSnapshot detailSnapshot4 = DetailSnapshot.fourthContent;
        cachedLambda3 = new ComposableLambdaN(false, -956759956, detailSnapshot4);
    }
}
