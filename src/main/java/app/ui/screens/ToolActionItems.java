/*
 * Holds five shared t0.a_2 values wrapping ActionBarContent kinds 5 to 9 in order, each with false
 * and its own fixed int.
 */
package app.ui.screens;

public abstract class ToolActionItems {
    public static final t0.a_2 backToolItem = new t0.a_2(false, -100959699, ActionBarContent.BackButtonLabeled);
    public static final t0.a_2 photoToolItem = new t0.a_2(false, -1164500231, ActionBarContent.PhotoLabel);
    public static final t0.a_2 cameraToolItem = new t0.a_2(false, -2016328708, ActionBarContent.CameraIcon);
    public static final t0.a_2 videoToolItem = new t0.a_2(false, -190661456, ActionBarContent.VideoLabel);
    /**
     * PlaceholderIcon is kind 9, served by the default path of ActionBarContent.invoke.
     */
    public static final t0.a_2 placeholderToolItem = new t0.a_2(false, 1540925683, ActionBarContent.PlaceholderIcon);
}
