/*
 * Turns a numeric action code into one navigation step on the stored controller when the
 * no-argument callback fires. Codes bound to a Destination go through FileActions.openDestination.
 * Codes with a route string go to SettingsStore.navigateTo with the same null and 6 extras every
 * time, and the rest pop the back stack with goBack. Each call does exactly one of these and
 * returns UnitValue.instance.
 */
package app.export.sheets;

import navigation.SettingsStore;

import app.channel.FileActions;

import app.coroutines.intrinsics.UnitValue;

import functions.FocusHandlerSet;

public final class NavigationAction implements FocusHandlerSet {
    /**
     * Fixed at construction; 0 through 25 have explicit cases, and every other value, negative
     * ones included, falls to goBack.
     */
    public final int action;
    public final SettingsStore navController;

    public NavigationAction(SettingsStore navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Several codes share a target: 0 and 23 both open DASHBOARD, and 9 and 25 both navigate
        // to the BARCODE_SCANNER route. Codes 8, 10, 11, 14, 16, 17, 18 and 22 all go back like
        // the default.
        switch (action) {
            case 0: {
                Destination destination = Destination.DASHBOARD;
                // Destination cases pass the enum itself to openDestination, whereas the route
                // cases below read a route string and call navigateTo directly.
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 1: {
                Destination destination = Destination.TIME_TRACKING;
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 2: {
                Destination destination = Destination.FORMS;
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 3: {
                Destination destination = Destination.OUTBOX;
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 4: {
                Destination destination = Destination.STATISTICS;
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 5: {
                Destination destination = Destination.MORE;
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 6: {
                Destination.Companion.getClass();
                // The result is TIMER.route followed directly by ?sofort=true, so a route x gives
                // x?sofort=true; the Companion access only touches the companion object.
                String route = Destination.TIMER.route.concat("?sofort=true");
                SettingsStore.navigateTo(this.navController, route, null, 6);
                return UnitValue.instance;
            }
            case 7: {
                Destination destination = Destination.ORDERS;
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 8:
                // Code 8 pops the back stack rather than opening a destination.
                this.navController.goBack();
                return UnitValue.instance;
            case 9: {
                // Navigated by raw route rather than through openDestination; code 25 repeats this
                // exactly.
                String route = Destination.BARCODE_SCANNER.route;
                SettingsStore.navigateTo(this.navController, route, null, 6);
                return UnitValue.instance;
            }
            case 10:
                this.navController.goBack();
                return UnitValue.instance;
            case 11:
                this.navController.goBack();
                return UnitValue.instance;
            case 12: {
                Destination.Companion.getClass();
                // Builds the literal route auftrag/neu instead of reading a Destination route, so
                // changes to Destination routes do not reach this case.
                String route = "auftrag/".concat("neu");
                SettingsStore.navigateTo(this.navController, route, null, 6);
                return UnitValue.instance;
            }
            case 13: {
                String route = Destination.ORDER_IMPORT.route;
                // Codes 13, 15 and 24 each navigate by route string, to ORDER_IMPORT, IMPORT and
                // ARTICLE_IMPORT respectively.
                SettingsStore.navigateTo(this.navController, route, null, 6);
                return UnitValue.instance;
            }
            case 14:
                this.navController.goBack();
                return UnitValue.instance;
            case 15: {
                String route = Destination.IMPORT.route;
                SettingsStore.navigateTo(this.navController, route, null, 6);
                return UnitValue.instance;
            }
            case 16:
                this.navController.goBack();
                return UnitValue.instance;
            case 17:
                this.navController.goBack();
                return UnitValue.instance;
            case 18:
                this.navController.goBack();
                return UnitValue.instance;
            case 19: {
                Destination destination = Destination.SETTINGS;
                // Codes 19 to 21 open SETTINGS, ARTICLES and BACKUP through openDestination.
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 20: {
                Destination destination = Destination.ARTICLES;
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 21: {
                Destination destination = Destination.BACKUP;
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 22:
                this.navController.goBack();
                return UnitValue.instance;
            case 23: {
                Destination destination = Destination.DASHBOARD;
                // Code 23 repeats code 0.
                FileActions.openDestination(this.navController, destination);
                return UnitValue.instance;
            }
            case 24: {
                String route = Destination.ARTICLE_IMPORT.route;
                SettingsStore.navigateTo(this.navController, route, null, 6);
                return UnitValue.instance;
            }
            case 25: {
                String route = Destination.BARCODE_SCANNER.route;
                SettingsStore.navigateTo(this.navController, route, null, 6);
                return UnitValue.instance;
            }
            default:
                // Any code outside 0 to 25 ends here and goes back.
                this.navController.goBack();
                return UnitValue.instance;
        }
    }
}
