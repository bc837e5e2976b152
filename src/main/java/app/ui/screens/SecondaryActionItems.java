/*
 * Holds eight shared t0.a_2 values: two wrap ActionBarContent kinds 1 and 2, four wrap
 * ActionButtonContent constants, and the last two wrap ActionBarContent kinds 3 and 4.
 */
package app.ui.screens;

public abstract class SecondaryActionItems {
    public static final t0.a_2 backActionItem = new t0.a_2(false, -171905202, ActionBarContent.BackButton);
    public static final t0.a_2 saveActionItem = new t0.a_2(false, -1853802710, ActionBarContent.SaveMarkersButton);
    /**
     * As with every field here, what is shown comes from the third argument, here
     * ActionButtonContent.UNDO_LAST_MARK.
     */
    public static final t0.a_2 penActionItem = new t0.a_2(false, -830781077, ActionButtonContent.UNDO_LAST_MARK);
    public static final t0.a_2 eraserActionItem = new t0.a_2(false, -1981005036, ActionButtonContent.DELETE_ALL);
    public static final t0.a_2 undoActionItem = new t0.a_2(false, 1388827502, ActionButtonContent.INSERT);
    public static final t0.a_2 redoActionItem = new t0.a_2(false, -469580560, ActionButtonContent.CANCEL_TEXT_FIELD);
    public static final t0.a_2 textActionItem = new t0.a_2(false, -2091193035, ActionBarContent.AddTextButton);
    /**
     * TextLabel is kind 4, which passes the plain text "Text".
     */
    public static final t0.a_2 clearActionItem = new t0.a_2(false, 47920400, ActionBarContent.TextLabel);
}
