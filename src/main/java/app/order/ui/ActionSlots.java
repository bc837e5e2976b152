/*
 * Static table of content slots for the order screen. Each ButtonStyleDefaults is built from
 * false, a fixed integer key and a Function2 that draws the slot's content. Eight of the
 * twenty-nine slots wrap ActionContent constants (back arrow, list icons, dictation labels and the
 * three delete icons), and the rest wrap OrderButtonContent constants. The fields are static
 * finals created when the class is loaded, so every reader of a slot gets the same
 * ButtonStyleDefaults and the same content instance.
 */
package app.order.ui;

import app.compose.state.ButtonStyleDefaults;

/**
 * Declared abstract and made only of static fields, so it is used through its fields and never
 * through an instance.
 */
public abstract class ActionSlots {
    /**
     * The integer keys are passed to ButtonStyleDefaults exactly as written and are not computed
     * here; they must stay as they are when a slot is edited or moved.
     */
    public static final ButtonStyleDefaults ComposableAction01 = new ButtonStyleDefaults(false, -1469705943, ActionContent.BackButton);
    public static final ButtonStyleDefaults ComposableAction02 = new ButtonStyleDefaults(false, 1158790325, OrderButtonContent.ComposableAction02Content);
    public static final ButtonStyleDefaults ComposableAction03 = new ButtonStyleDefaults(false, -796721974, OrderButtonContent.ComposableAction03Content);
    public static final ButtonStyleDefaults ComposableAction04 = new ButtonStyleDefaults(false, 1041502410, OrderButtonContent.ComposableAction04Content);
    public static final ButtonStyleDefaults ComposableAction05 = new ButtonStyleDefaults(false, -1513148493, OrderButtonContent.ComposableAction05Content);
    public static final ButtonStyleDefaults ComposableAction06 = new ButtonStyleDefaults(false, 1349063982, OrderButtonContent.ComposableAction06Content);
    /**
     * Slots 07 and 09 wrap the two dictation labels, for an issue and for a note.
     */
    public static final ButtonStyleDefaults ComposableAction07 = new ButtonStyleDefaults(false, -795834580, ActionContent.DictateIssueDialog);
    /**
     * Slots 08 and 10 use different constants (SecondaryListIcon, variant 6, and ListIcon, variant
     * 1), but both draw the same small list icon.
     */
    public static final ButtonStyleDefaults ComposableAction08 = new ButtonStyleDefaults(false, 1390867759, ActionContent.SecondaryListIcon);
    public static final ButtonStyleDefaults ComposableAction09 = new ButtonStyleDefaults(false, -1147613, ActionContent.DictateNoteDialog);
    public static final ButtonStyleDefaults ComposableAction10 = new ButtonStyleDefaults(false, 1180792422, ActionContent.ListIcon);
    public static final ButtonStyleDefaults ComposableAction11 = new ButtonStyleDefaults(false, -746347512, OrderButtonContent.ComposableAction11Content);
    public static final ButtonStyleDefaults ComposableAction12 = new ButtonStyleDefaults(false, -1186027607, OrderButtonContent.ComposableAction12Content);
    public static final ButtonStyleDefaults ComposableAction13 = new ButtonStyleDefaults(false, 760532370, OrderButtonContent.ComposableAction13Content);
    public static final ButtonStyleDefaults ComposableAction14 = new ButtonStyleDefaults(false, -1861628580, OrderButtonContent.ComposableAction14Content);
    public static final ButtonStyleDefaults ComposableAction15 = new ButtonStyleDefaults(false, 458176451, OrderButtonContent.ComposableAction15Content);
    public static final ButtonStyleDefaults ComposableAction16 = new ButtonStyleDefaults(false, 514588353, OrderButtonContent.ComposableAction16Content);
    /**
     * Slots 17, 23 and 25 hold the three delete icons, for a position, a delivery note and an
     * invoice; all three are tinted from the theme's ColorScheme.
     */
    public static final ButtonStyleDefaults ComposableAction17 = new ButtonStyleDefaults(false, 1050780150, ActionContent.RemovePositionButton);
    public static final ButtonStyleDefaults ComposableAction18 = new ButtonStyleDefaults(false, -1414399624, OrderButtonContent.ComposableAction18Content);
    public static final ButtonStyleDefaults ComposableAction19 = new ButtonStyleDefaults(false, 405968198, OrderButtonContent.ComposableAction19Content);
    public static final ButtonStyleDefaults ComposableAction20 = new ButtonStyleDefaults(false, -274187587, OrderButtonContent.ComposableAction20Content);
    public static final ButtonStyleDefaults ComposableAction21 = new ButtonStyleDefaults(false, -1271270701, OrderButtonContent.ComposableAction21Content);
    public static final ButtonStyleDefaults ComposableAction22 = new ButtonStyleDefaults(false, 316917540, OrderButtonContent.ComposableAction22Content);
    public static final ButtonStyleDefaults ComposableAction23 = new ButtonStyleDefaults(false, 582237493, ActionContent.RemoveDeliveryNoteButton);
    public static final ButtonStyleDefaults ComposableAction24 = new ButtonStyleDefaults(false, 170376389, OrderButtonContent.ComposableAction24Content);
    public static final ButtonStyleDefaults ComposableAction25 = new ButtonStyleDefaults(false, -2133293635, ActionContent.RemoveInvoiceButton);
    public static final ButtonStyleDefaults ComposableAction26 = new ButtonStyleDefaults(false, -1406753111, OrderButtonContent.ComposableAction26Content);
    public static final ButtonStyleDefaults ComposableAction27 = new ButtonStyleDefaults(false, -1020890709, OrderButtonContent.ComposableAction27Content);
    public static final ButtonStyleDefaults ComposableAction28 = new ButtonStyleDefaults(false, 132398067, OrderButtonContent.ComposableAction28Content);
    public static final ButtonStyleDefaults ComposableAction29 = new ButtonStyleDefaults(false, 470685617, OrderButtonContent.ComposableAction29Content);
}
