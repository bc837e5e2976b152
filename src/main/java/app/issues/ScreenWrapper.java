/*
 * Defers a call to BackNavigationScreen for kind 0, or to HandbookScreen for any other kind, until
 * a Composer is supplied. It passes the captured content action and ButtonStyle, plus the stored
 * changed mask with bit 0 set, through d_2.Y.
 */
package app.issues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;

import app.channel.BackNavigationScreenKt;
import app.channel.HandbookScreenKt;

import app.coroutines.intrinsics.UnitValue;

import x0.ButtonStyle;

import v5.FocusHandlerSet;
import v5.Function2;

public final class ScreenWrapper implements Function2 {
    public final FocusHandlerSet content;
    public final ButtonStyle modifier;
    public final int changed;
    public final int kind;

    public ScreenWrapper(FocusHandlerSet content, ButtonStyle modifier, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // v5.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Calling getClass on the cast flags throws when flags is null or not an Integer;
                // the value is not used otherwise. A stored changed of 6 becomes 7 before d_2.Y.
                int updatedChanged = d_2.Y(this.changed | 1);
                BackNavigationScreenKt.BackNavigationScreen(this.content, this.modifier, composer, updatedChanged);
                return UnitValue.instance;
            }
            // Any kind other than 0, not only 1, renders HandbookScreen.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                int updatedChanged = d_2.Y(this.changed | 1);
                HandbookScreenKt.HandbookScreen(this.content, this.modifier, composer, updatedChanged);
                return UnitValue.instance;
            }
        }
    }
}
