/*
 * Holds one shared t0.a_2 built with DefaultContentLambda.instance as its content.
 */
package app.progress;

public abstract class CompositionLocalDefaults {
    public static final t0.a_2 localDefaults = new t0.a_2(false, -2013509354, DefaultContentLambda.instance);
}
