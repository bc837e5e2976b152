/*
 * Renders one app screen inside a navigation destination, with the screen chosen by a fixed index.
 * Fourteen shared instances cover indices 0 to 13, and ScreenRoutes wraps each in its own
 * ButtonStyleDefaults entry. Every invoke casts its raw arguments to the scope, back-stack entry
 * and composer types, passes them with name strings to MiscUtils.checkArgs, then calls one screen
 * function with null, null, the composer and 0. The back-stack entry is never forwarded to a
 * screen, so no screen here reads route arguments from it.
 */
package app.export.sheets;

import app.channel.HandbookScreenKt;
import app.channel.FormScreens;
import app.channel.DeviceSettingsScreenKt;
import app.channel.DocumentScreenKt;
import app.channel.BrandingScreenKt;
import app.collections.OutboxScreenKt;
import app.collections.CollectionsScreenKt;
import app.coroutines.intrinsics.UnitValue;
import app.orders.ui.StatisticsScreensKt;
import app.backup.ui.BackupScreenKt;
import app.ui.AnimatedNavScope;
import app.ui.consent.ConsentScreens;
import app.util.MiscUtils;
import screens.UsersScreenKt;
import navigation.NavBackStackEntry;
import functions.Function4;

/**
 * A four-argument lambda: the first argument is cast to AnimatedNavScope, the second to
 * NavBackStackEntry, the third to the Compose Composer and the fourth to Number.
 */
public final class ScreenContent implements Function4 {
    /**
     * One shared instance per index, and ScreenRoutes uses all fourteen once each. Index 13, or
     * any value outside 0 to 12, renders the outbox screen.
     */
    public static final ScreenContent CONTENT_0 = new ScreenContent(0);
    public static final ScreenContent CONTENT_1 = new ScreenContent(1);
    public static final ScreenContent CONTENT_2 = new ScreenContent(2);
    public static final ScreenContent CONTENT_3 = new ScreenContent(3);
    public static final ScreenContent CONTENT_4 = new ScreenContent(4);
    public static final ScreenContent CONTENT_5 = new ScreenContent(5);
    public static final ScreenContent CONTENT_6 = new ScreenContent(6);
    public static final ScreenContent CONTENT_7 = new ScreenContent(7);
    public static final ScreenContent CONTENT_8 = new ScreenContent(8);
    public static final ScreenContent CONTENT_9 = new ScreenContent(9);
    public static final ScreenContent CONTENT_10 = new ScreenContent(10);
    public static final ScreenContent CONTENT_11 = new ScreenContent(11);
    public static final ScreenContent CONTENT_12 = new ScreenContent(12);
    public static final ScreenContent CONTENT_13 = new ScreenContent(13);
    /**
     * Chooses the branch in invoke; it is read on each call and never changed.
     */
    public final int index;

    public ScreenContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object rawScope, Object rawEntry, Object rawComposer, Object rawChanged) {
        // Each case repeats the same cast-and-check steps and differs only in the screen it calls,
        // so a new screen needs a new case before default and a matching constant.
        switch (index) {
            case 0: {
                // These casts throw ClassCastException when a caller passes other types, before
                // any screen is called.
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                // rawChanged is cast to Number and handed to checkArgs, with each argument
                // followed by a name string; its value is not otherwise used.
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 0, held by routeEntry0 (timeTrackingScreen), shows
                // TimerScreens.timeTrackingScreen.
                app.collections.TimerScreens.timeTrackingScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 1: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 1 is wrapped by routeEntry9, aliased backupScreen.
                BackupScreenKt.BackupScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 2: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 2 is wrapped by routeEntry10, aliased statisticsScreen.
                StatisticsScreensKt.StatisticsScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 3: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 3 is wrapped by routeEntry11, which ScreenRoutes names syncScreen, and it
                // draws CollectionsScreen.
                CollectionsScreenKt.CollectionsScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 4: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 4 is wrapped by routeEntry12, named settingsScreen, and draws
                // DeviceSettingsScreen.
                DeviceSettingsScreenKt.DeviceSettingsScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 5: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 5 is wrapped by routeEntry13, named aboutScreen, and draws HandbookScreen.
                HandbookScreenKt.HandbookScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 6: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 6 is wrapped by routeEntry1 (formsScreen) and draws FormBuilderScreen.
                FormScreens.FormBuilderScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 7: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 7 is wrapped by routeEntry2, named companyScreen, and draws
                // BrandingScreen.
                BrandingScreenKt.BrandingScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 8: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 8 is wrapped by routeEntry3, named legalScreen, and draws ConsentScreen.
                ConsentScreens.ConsentScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 9: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 9 is wrapped by routeEntry4 (usersScreen).
                UsersScreenKt.UsersScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 10: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 10 is wrapped by routeEntry5 (articleImportScreen).
                app.util2.ArticleImportScreenKt.ArticleImportScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 11: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 11 is wrapped by routeEntry6, named orderImportScreen, and draws the
                // general ImportScreen.
                app.util2.ImportScreenKt.ImportScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            case 12: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Index 12 is wrapped by routeEntry7 (documentsScreen).
                DocumentScreenKt.DocumentScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
            default: {
                AnimatedNavScope scope = (AnimatedNavScope) rawScope;
                NavBackStackEntry entry = (NavBackStackEntry) rawEntry;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                MiscUtils.checkArgs((Number) rawChanged, scope, "$this$composable", entry, "it");
                // Reached by index 13 through routeEntry8 (outboxScreen), and by any index with no
                // case above.
                OutboxScreenKt.OutboxScreen(null, null, composer, 0);
                return UnitValue.instance;
            }
        }
    }
}
