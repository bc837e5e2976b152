/*
 * Creates six shared ButtonStyleDefaults once at class load, each wrapping one ExportButtons
 * content with false and a fixed int. DialogLambda passes errorTone, which wraps
 * ExportButtons.confirm, as a confirm button's content.
 */
package app.orders.ui;

import app.compose.state.ButtonStyleDefaults;

public abstract class ThemeColors {
    public static final ButtonStyleDefaults primaryTone;
    public static final ButtonStyleDefaults secondaryTone;
    public static final ButtonStyleDefaults tertiaryTone;
    public static final ButtonStyleDefaults surfaceTone;
    public static final ButtonStyleDefaults errorTone;
    public static final ButtonStyleDefaults outlineTone;

    static {
        ExportButtons content;
        content = ExportButtons.exportCsv;
        // Each field holds one instance for the life of the class, so every caller using it shares
        // the same style object.
        primaryTone = new ButtonStyleDefaults(false, -1176760699, content);
        content = ExportButtons.exportPdf;
        secondaryTone = new ButtonStyleDefaults(false, 899746108, content);
        content = ExportButtons.shareFile;
        tertiaryTone = new ButtonStyleDefaults(false, 1589130044, content);
        content = ExportButtons.removeHint;
        surfaceTone = new ButtonStyleDefaults(false, 2141582985, content);
        content = ExportButtons.confirm;
        errorTone = new ButtonStyleDefaults(false, 655891369, content);
        content = ExportButtons.cancel;
        outlineTone = new ButtonStyleDefaults(false, -1744742041, content);
    }
}
