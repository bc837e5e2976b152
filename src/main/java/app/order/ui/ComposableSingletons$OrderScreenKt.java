package app.order.ui;

import app.compose.state.ButtonStyleDefaults;

/** The button contents of the order positions form, as the order screen's holder keeps them. */
public final class ComposableSingletons$OrderScreenKt {
    /** "Position aus dem Artikelstamm". */
    public static final ButtonStyleDefaults materialButtonContent = ActionSlots.ComposableAction14;
    /** "Arbeitszeit hinzufügen". */
    public static final ButtonStyleDefaults workTimeButtonContent = ActionSlots.ComposableAction15;
    /** "Freitextposition hinzufügen". */
    public static final ButtonStyleDefaults freeTextButtonContent = ActionSlots.ComposableAction16;
}
