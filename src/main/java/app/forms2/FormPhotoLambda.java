/*
 * Renders FormScreens.SignatureFieldEditor with values captured at construction: a field, its
 * label, a required flag, a Bitmap, a value callback and a clear callback. The composer comes from
 * the first invoke argument. The second is read as a Number and dropped. The stored change mask is
 * sent with its lowest bit set, through d_2.Y.
 */
package app.forms2;

import app.channel.FormScreens;

import app.coroutines.intrinsics.UnitValue;

import android.graphics.Bitmap;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;

import de.norvoto.pro.core.database.model.FormField;

import app.functions.DestinationListener;
import app.functions.Function2;
import app.functions.FocusHandlerSet;

public final class FormPhotoLambda implements Function2 {
    public final FormField field;
    public final String label;
    /**
     * Stored as a primitive, so unlike the other captured values it cannot be null.
     */
    public final boolean required;
    public final Bitmap image;
    public final DestinationListener onChange;
    public final FocusHandlerSet onClear;
    public final int changed;

    public FormPhotoLambda(FormField formField, String label, boolean required, Bitmap bitmap,
                           DestinationListener onChange, FocusHandlerSet onClear, int changed) {
        this.field = formField;
        this.label = label;
        this.required = required;
        this.image = bitmap;
        this.onChange = onChange;
        this.onClear = onClear;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        FormScreens.SignatureFieldEditor(
                this.field,
                this.label,
                this.required,
                this.image,
                this.onChange,
                this.onClear,
                composer,
                d_2.Y(this.changed | 1)
        );
        return UnitValue.INSTANCE;
    }
}
