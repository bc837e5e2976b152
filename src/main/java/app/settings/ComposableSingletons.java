/*
 * Holds four shared ButtonStyleDefaults instances, created once when the class loads, each
 * wrapping one content function with a fixed integer key so the same objects are reused instead of
 * rebuilt.
 */
package app.settings;

import app.compose.state.ButtonStyleDefaults;

public abstract class ComposableSingletons {
    public static final ButtonStyleDefaults cachedLambda1 = new ButtonStyleDefaults(false, 760884701, PinButtonActions.setPin);
    public static final ButtonStyleDefaults cachedLambda2 = new ButtonStyleDefaults(false, 1479345594, PinButtonActions.removePin);
    public static final ButtonStyleDefaults cachedLambda3 = new ButtonStyleDefaults(false, -1006784984, AboutContent.INSTANCE);
    public static final ButtonStyleDefaults cachedLambda4 = new ButtonStyleDefaults(false, -864378762, PinButtonActions.resetSettings);
}
