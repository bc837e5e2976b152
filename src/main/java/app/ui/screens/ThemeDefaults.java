/*
 * Holds two shared t0.a_2 instances, one built around ActionButtonContent.ANNOTATE and one around
 * ActionButtonContent.DELETE_PHOTO.
 */
package app.ui.screens;

public abstract class ThemeDefaults {

    public static final t0.a_2 primaryStyle = new t0.a_2(false, -863220636, ActionButtonContent.ANNOTATE);

    public static final t0.a_2 secondaryStyle = new t0.a_2(false, 1607876617, ActionButtonContent.DELETE_PHOTO);
}
