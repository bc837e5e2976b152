/*
 * Holds fourteen ButtonStyleDefaults entries, each wrapping one ScreenContent instance with false
 * and its own int key, and then exposes them again under screen names. The static block assigns
 * routeEntry0 to routeEntry13 first. The named fields are initialized after it because Java runs
 * static initializers in textual order, so moving them above the block would leave them null.
 */
package app.export.sheets;

import app.compose.state.ButtonStyleDefaults;

public abstract class ScreenRoutes {
    /**
     * Each is assigned exactly once in the static block below.
     */
    public static final ButtonStyleDefaults routeEntry0;
    public static final ButtonStyleDefaults routeEntry1;
    public static final ButtonStyleDefaults routeEntry2;
    public static final ButtonStyleDefaults routeEntry3;
    public static final ButtonStyleDefaults routeEntry4;
    public static final ButtonStyleDefaults routeEntry5;
    public static final ButtonStyleDefaults routeEntry6;
    public static final ButtonStyleDefaults routeEntry7;
    public static final ButtonStyleDefaults routeEntry8;
    public static final ButtonStyleDefaults routeEntry9;
    public static final ButtonStyleDefaults routeEntry10;
    public static final ButtonStyleDefaults routeEntry11;
    public static final ButtonStyleDefaults routeEntry12;
    public static final ButtonStyleDefaults routeEntry13;

    static {
        ScreenContent content0 = ScreenContent.CONTENT_0;
        // Entries are not built in index order: routeEntry0 wraps index 0, routeEntry1 to
        // routeEntry8 wrap indices 6 to 13, and routeEntry9 to routeEntry13 wrap indices 1 to 5.
        routeEntry0 = new ButtonStyleDefaults(false, -127312554, content0);
        ScreenContent content6 = ScreenContent.CONTENT_6;
        routeEntry1 = new ButtonStyleDefaults(false, 175574837, content6);
        ScreenContent content7 = ScreenContent.CONTENT_7;
        routeEntry2 = new ButtonStyleDefaults(false, 1690011792, content7);
        ScreenContent content8 = ScreenContent.CONTENT_8;
        routeEntry3 = new ButtonStyleDefaults(false, 1992899183, content8);
        ScreenContent content9 = ScreenContent.CONTENT_9;
        routeEntry4 = new ButtonStyleDefaults(false, -1374898941, content9);
        ScreenContent content10 = ScreenContent.CONTENT_10;
        routeEntry5 = new ButtonStyleDefaults(false, -769124159, content10);
        ScreenContent content11 = ScreenContent.CONTENT_11;
        routeEntry6 = new ButtonStyleDefaults(false, -466236768, content11);
        ScreenContent content12 = ScreenContent.CONTENT_12;
        routeEntry7 = new ButtonStyleDefaults(false, -575324412, content12);
        ScreenContent content13 = ScreenContent.CONTENT_13;
        routeEntry8 = new ButtonStyleDefaults(false, -272437021, content13);
        ScreenContent content1 = ScreenContent.CONTENT_1;
        // Index 1 lands on routeEntry9, the backup screen.
        routeEntry9 = new ButtonStyleDefaults(false, 30450370, content1);
        ScreenContent content2 = ScreenContent.CONTENT_2;
        routeEntry10 = new ButtonStyleDefaults(false, 333337761, content2);
        ScreenContent content3 = ScreenContent.CONTENT_3;
        routeEntry11 = new ButtonStyleDefaults(false, 636225152, content3);
        ScreenContent content4 = ScreenContent.CONTENT_4;
        routeEntry12 = new ButtonStyleDefaults(false, 939112543, content4);
        ScreenContent content5 = ScreenContent.CONTENT_5;
        routeEntry13 = new ButtonStyleDefaults(false, 1241999934, content5);
    }

    // The graph's names, in its order of use (routeEntryN is the (N+1)-th ScreenRoutes lambda).
    public static final ButtonStyleDefaults timeTrackingScreen = routeEntry0;
    public static final ButtonStyleDefaults formsScreen = routeEntry1;
    /**
     * What renders follows the wrapped index, not the name: companyScreen draws BrandingScreen,
     * and legalScreen below draws ConsentScreen.
     */
    public static final ButtonStyleDefaults companyScreen = routeEntry2;
    public static final ButtonStyleDefaults legalScreen = routeEntry3;
    public static final ButtonStyleDefaults usersScreen = routeEntry4;
    public static final ButtonStyleDefaults articleImportScreen = routeEntry5;
    /**
     * orderImportScreen wraps index 11, which calls ImportScreen.
     */
    public static final ButtonStyleDefaults orderImportScreen = routeEntry6;
    public static final ButtonStyleDefaults documentsScreen = routeEntry7;
    public static final ButtonStyleDefaults outboxScreen = routeEntry8;
    /**
     * backupScreen is the same object as routeEntry9; aliases share instances rather than copying
     * them.
     */
    public static final ButtonStyleDefaults backupScreen = routeEntry9;
    public static final ButtonStyleDefaults statisticsScreen = routeEntry10;
    /**
     * syncScreen wraps index 3 and draws CollectionsScreen; settingsScreen draws
     * DeviceSettingsScreen and aboutScreen draws HandbookScreen.
     */
    public static final ButtonStyleDefaults syncScreen = routeEntry11;
    public static final ButtonStyleDefaults settingsScreen = routeEntry12;
    public static final ButtonStyleDefaults aboutScreen = routeEntry13;
}
