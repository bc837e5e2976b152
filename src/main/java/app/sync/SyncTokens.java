package app.sync;

import app.compose.state.ButtonStyleDefaults;

/**
 * Shared style defaults, created once when the class loads. Each pairs a fixed int with its
 * content.
 */
public abstract class SyncTokens {
    public static final ButtonStyleDefaults stylePrimary = new ButtonStyleDefaults(false, -1166159953, StartSectionContent.DemoModeItem);

    public static final ButtonStyleDefaults styleSecondary = new ButtonStyleDefaults(false, 937564914, BulletListContent.INSTANCE);

    public static final ButtonStyleDefaults styleAccent = new ButtonStyleDefaults(false, -212916456, StartSectionContent.WaitingItem);

    public static final ButtonStyleDefaults styleSuccess = new ButtonStyleDefaults(false, 1135861332, StartSectionContent.ExampleButton);

    public static final ButtonStyleDefaults styleError = new ButtonStyleDefaults(false, -1649307100, StartSectionContent.BackButton);
}
