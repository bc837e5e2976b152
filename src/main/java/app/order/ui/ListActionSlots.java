/*
 * Content slots for a list screen, built like ActionSlots: the first slot wraps the "Alle"
 * filter-chip label and the other two wrap OrderButtonContent constants.
 */
package app.order.ui;

import app.compose.state.ButtonStyleDefaults;

public abstract class ListActionSlots {
    public static final ButtonStyleDefaults ComposableListAction1 = new ButtonStyleDefaults(false, -73112749, ActionContent.AllFilterChip);
    public static final ButtonStyleDefaults ComposableListAction2 = new ButtonStyleDefaults(false, -740858787, OrderButtonContent.ComposableListAction2Content);
    public static final ButtonStyleDefaults ComposableListAction3 = new ButtonStyleDefaults(false, -1871928058, OrderButtonContent.ComposableListAction3Content);
}
