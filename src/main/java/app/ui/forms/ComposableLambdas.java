/*
 * Creates four ComposableLambdaN instances once, when the class is first loaded, and keeps them in
 * static fields so every use shares the same objects. Each one wraps one ButtonContent constant,
 * passed with false and a fixed integer.
 */
package app.ui.forms;

import lambdas.ComposableLambdaN;

public abstract class ComposableLambdas {
    /**
     * cachedLambda0 to cachedLambda3 hold NEW_EMPLOYEE, EDIT_EMPLOYEE, REMOVE and SET_PIN, in that
     * order.
     */
    public static final ComposableLambdaN cachedLambda0;
    public static final ComposableLambdaN cachedLambda1;
    public static final ComposableLambdaN cachedLambda2;
    public static final ComposableLambdaN cachedLambda3;

    static {
        ButtonContent detailSnapshot = ButtonContent.NEW_EMPLOYEE;
        cachedLambda0 = new ComposableLambdaN(false, 1479999368, detailSnapshot);
        ButtonContent detailSnapshot2 = ButtonContent.EDIT_EMPLOYEE;
        cachedLambda1 = new ComposableLambdaN(false, -624275268, detailSnapshot2);
        ButtonContent detailSnapshot3 = ButtonContent.REMOVE;
        cachedLambda2 = new ComposableLambdaN(false, -986696316, detailSnapshot3);
        ButtonContent detailSnapshot4 = ButtonContent.SET_PIN;
        cachedLambda3 = new ComposableLambdaN(false, -956759956, detailSnapshot4);
    }
}
