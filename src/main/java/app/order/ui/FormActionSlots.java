package app.order.ui;

import app.compose.state.ButtonStyleDefaults;

/**
 * Entries 1, 2, 4 and 5 use ActionContent variants 9, 10, 11 and 12 for the barcode scanner.
 * Variant 12 is drawn by the default case.
 */
public abstract class FormActionSlots {
    public static final ButtonStyleDefaults ComposableFormAction1 = new ButtonStyleDefaults(false, 1051773135, ActionContent.ScanBarcodeButton);
    public static final ButtonStyleDefaults ComposableFormAction2 = new ButtonStyleDefaults(false, 958764654, ActionContent.ScannerCloseButton);
    public static final ButtonStyleDefaults ComposableFormAction3 = new ButtonStyleDefaults(false, -1805448710, OrderButtonContent.ComposableFormAction3Content);
    public static final ButtonStyleDefaults ComposableFormAction4 = new ButtonStyleDefaults(false, 214934048, ActionContent.NoCameraPermissionDialog);
    public static final ButtonStyleDefaults ComposableFormAction5 = new ButtonStyleDefaults(false, -1927853918, ActionContent.BarcodeDialog);
    public static final ButtonStyleDefaults ComposableFormAction6 = new ButtonStyleDefaults(false, 734774668, OrderButtonContent.ComposableFormAction6Content);
}
