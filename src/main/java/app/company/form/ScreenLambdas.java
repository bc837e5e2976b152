/*
 * Holds six shared a_2 values, created once when the class initializes. Each is built from false,
 * a fixed integer and a callback: BackButtonContent.INSTANCE for BACK_BUTTON, and an ActionButtons
 * field for each of the others.
 */
package app.company.form;

import app.compose.state.a_2;

public abstract class ScreenLambdas {
    public static final a_2 BACK_BUTTON;
    public static final a_2 SMTP_SECTION;
    public static final a_2 USER_ADMIN_SECTION;
    public static final a_2 ADMIN_PIN_SECTION;
    public static final a_2 ADMIN_PIN_REPEAT_SECTION;
    public static final a_2 ADMIN_NOTE_SECTION;

    static {
        BACK_BUTTON = new a_2(false, -1202255913, BackButtonContent.INSTANCE);
        // Each of these fields wraps the ActionButtons member named in its own initializer; for
        // example, SMTP_SECTION wraps topBarContent.
        SMTP_SECTION = new a_2(false, -1108702517, ActionButtons.topBarContent);
        USER_ADMIN_SECTION = new a_2(false, -386268893, ActionButtons.backButton);
        ADMIN_PIN_SECTION = new a_2(false, 1376600955, ActionButtons.manualButton);
        ADMIN_PIN_REPEAT_SECTION = new a_2(false, 994366684, ActionButtons.createItemButton);
        ADMIN_NOTE_SECTION = new a_2(false, 1867118941, ActionButtons.homeButton);
    }
}
