/*
 * Renders PhotoCaptureKt.PhotoField from eight values captured at construction. They are passed in
 * constructor order, followed by the composer from the first invoke argument and the change mask.
 */
package app.forms2;

import app.channel.PhotoCaptureKt;
import app.coroutines.intrinsics.UnitValue;

import android.graphics.Bitmap;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;

import app.functions.FocusHandlerSet;
import app.functions.Function2;

import app.ui.ButtonStyle;

public final class FormSectionLambda implements Function2 {
    public final String $label;
    public final String $hint;
    /**
     * Despite its name this holds a Bitmap, passed as the third argument; likewise $required is a
     * String passed eighth, so go by the types when matching PhotoField's parameters.
     */
    public final Bitmap $errorText;
    public final FocusHandlerSet $onChange;
    public final FocusHandlerSet $onFocus;
    public final FocusHandlerSet $onDone;
    public final ButtonStyle $theme;
    public final String $required;
    public final int $changed;

    public FormSectionLambda(String label, String hint, Bitmap errorText, FocusHandlerSet onChange,
                             FocusHandlerSet onFocus, FocusHandlerSet onDone, ButtonStyle theme, String required,
                             int changed) {
        this.$label = label;
        this.$hint = hint;
        this.$errorText = errorText;
        this.$onChange = onChange;
        $onFocus = onFocus;
        this.$onDone = onDone;
        $theme = theme;
        $required = required;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        int changed = d_2.Y(this.$changed | 1);
        PhotoCaptureKt.PhotoField(
                this.$label,
                this.$hint,
                this.$errorText,
                this.$onChange,
                this.$onFocus,
                this.$onDone,
                this.$theme,
                this.$required,
                composer,
                changed
        );
        return UnitValue.INSTANCE;
    }
}
