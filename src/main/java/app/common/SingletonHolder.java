/*
 * Exposes one shared ChoiceProvider instance, created once at class initialization.
 */
package app.common;

import app.ui.extras.ChoiceProvider;

public final class SingletonHolder implements ChoiceProvider {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
