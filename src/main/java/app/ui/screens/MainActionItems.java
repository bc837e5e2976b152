/*
 * Holds nine shared t0.a_2 values, each built from false, a fixed int and a content object; the
 * first eight wrap ActionButtonContent constants and the last wraps an ActionBarContent instance.
 */
package app.ui.screens;

public abstract class MainActionItems {
    /**
     * What each field shows comes only from its third argument, here
     * ActionButtonContent.NEW_REPORT.
     */
    public static final t0.a_2 deleteRecordingItem = new t0.a_2(false, 1153885834, ActionButtonContent.NEW_REPORT);
    public static final t0.a_2 textItem = new t0.a_2(false, 1358033543, ActionButtonContent.EDIT_REPORT);
    public static final t0.a_2 saveItem = new t0.a_2(false, -149512272, ActionButtonContent.DELETE_REPORT);
    public static final t0.a_2 backItem = new t0.a_2(false, -1101459888, ActionButtonContent.TAKE_PHOTO);
    public static final t0.a_2 photoItem = new t0.a_2(false, 1111737426, ActionButtonContent.RECORD_VIDEO);
    public static final t0.a_2 cameraItem = new t0.a_2(false, -959275154, ActionButtonContent.PICK_FROM_GALLERY);
    public static final t0.a_2 videoItem = new t0.a_2(false, 310830257, ActionButtonContent.DELETE_RECORDING);
    public static final t0.a_2 placeholderItem = new t0.a_2(false, 881102063, ActionButtonContent.CANCEL_DELETION);
    /**
     * Wraps kind 0 of ActionBarContent, which passes the text "Aufnahme löschen?" rather than an
     * icon.
     */
    public static final t0.a_2 deleteItemWithIcon = new t0.a_2(false, -1813064438, ActionBarContent.DeleteRecordingButton);
}
