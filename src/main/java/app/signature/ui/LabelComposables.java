/*
 * Creates, at class load, eight ButtonStyleDefaults constants. Each wraps one shared
 * OrientationLabel or ActionButtonsLambda instance together with false and a fixed integer.
 */
package app.signature.ui;

import app.compose.state.ButtonStyleDefaults;

public abstract class LabelComposables {
    public static final ButtonStyleDefaults unterschriftLabel;
    public static final ButtonStyleDefaults zurueckLabel;
    public static final ButtonStyleDefaults hochLabel;
    public static final ButtonStyleDefaults querLabel;
    public static final ButtonStyleDefaults lockedLabel;

    public static final ButtonStyleDefaults clearFieldLabel;
    public static final ButtonStyleDefaults renewLocationLabel;
    public static final ButtonStyleDefaults allowLocationLabel;

    static {
        OrientationLabel unterschrift = OrientationLabel.UNTERSCHRIFT;
        // The integer argument is a fixed constant, distinct for each of the eight fields.
        unterschriftLabel = new ButtonStyleDefaults(false, 1551243616, unterschrift);
        OrientationLabel zurueck = OrientationLabel.ZURUECK;
        zurueckLabel = new ButtonStyleDefaults(false, -1547548639, zurueck);
        // Field names do not follow the wrapped instance here: hochLabel wraps TOP_BAR_ACTIONS,
        // querLabel wraps HOCH and lockedLabel wraps QUER.
        ActionButtonsLambda topAppBar = ActionButtonsLambda.TOP_BAR_ACTIONS;
        hochLabel = new ButtonStyleDefaults(false, -1045929963, topAppBar);
        OrientationLabel hoch = OrientationLabel.HOCH;
        querLabel = new ButtonStyleDefaults(false, 502234769, hoch);
        OrientationLabel quer = OrientationLabel.QUER;
        lockedLabel = new ButtonStyleDefaults(false, 1154403208, quer);
        // The last three fields wrap the CLEAR_FIELD_BUTTON, REFRESH_LOCATION_BUTTON and
        // ALLOW_LOCATION_BUTTON instances, in that order.
        ActionButtonsLambda clearField = ActionButtonsLambda.CLEAR_FIELD_BUTTON;
        clearFieldLabel = new ButtonStyleDefaults(false, -158277267, clearField);
        ActionButtonsLambda renewLocation = ActionButtonsLambda.REFRESH_LOCATION_BUTTON;
        renewLocationLabel = new ButtonStyleDefaults(false, 1722340555, renewLocation);
        ActionButtonsLambda allowLocation = ActionButtonsLambda.ALLOW_LOCATION_BUTTON;
        allowLocationLabel = new ButtonStyleDefaults(false, -1108805612, allowLocation);
    }
}
