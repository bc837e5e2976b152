/*
 * Wraps one of two FileActions screen calls as a two-argument composable lambda, and which one is
 * fixed by the constructor that built it. invoke casts the composer, ORs 1 into the stored flags
 * and passes the result through d_2.Y. It then hands that value, navController, the composer and
 * modifier to editFile in mode 0 or to listFiles in mode 1.
 */
package app.export.sheets;

import navigation.SettingsStore;

import app.channel.FileActions;

import app.coroutines.intrinsics.UnitValue;

import functions.Function2;

import style.ButtonStyle;

public final class NavHostContent implements Function2 {
    public final int mode;
    public final SettingsStore navController;
    public final ButtonStyle modifier;
    public final int flags;

    /**
     * Taking navController first selects mode 1, the listFiles branch.
     */
    public NavHostContent(SettingsStore navController, ButtonStyle modifier, int flags) {
        this.mode = 1;
        this.navController = navController;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Taking modifier first selects mode 0, the editFile branch.
     */
    public NavHostContent(ButtonStyle modifier, SettingsStore navController, int flags) {
        this.mode = 0;
        this.modifier = modifier;
        this.navController = navController;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // rawChanged is only cast to Integer, which throws if it is another type; its value never
        // reaches either FileActions call.
        switch (mode) {
            case 0:
                int changedFlags = androidx.compose.runtime.d_2.Y(flags | 1);
                ButtonStyle modifier = this.modifier;
                FileActions.editFile(changedFlags, this.navController, composer, modifier);
                return UnitValue.instance;
            default:
                FileActions.listFiles(androidx.compose.runtime.d_2.Y(flags | 1), this.navController, composer, this.modifier);
                return UnitValue.instance;
        }
    }
}
