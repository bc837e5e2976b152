/*
 * Two shared ButtonStyleDefaults, built once on class load, wrapping the primary and outlined
 * button content.
 */
package app.forms;

import app.compose.state.ButtonStyleDefaults;

public abstract class StyleTokens {
    public static final ButtonStyleDefaults primaryStyle = new ButtonStyleDefaults(false, 1721041329, ButtonContent.primaryButton);

    public static final ButtonStyleDefaults secondaryStyle = new ButtonStyleDefaults(false, -883514897, ButtonContent.outlinedButton);
}
