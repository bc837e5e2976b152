/*
 * Holds the nine arguments of OrderScreenKt.ContactSection: the required flag, four strings and
 * four DestinationListener slots. invoke then redraws that section with those arguments through
 * the given composer. The object changes nothing between calls, so each invocation passes the same
 * values; only the composer may differ.
 */
package app.order.ui;

import app.coroutines.intrinsics.UnitValue;
import app.functions.DestinationListener;
import app.functions.Function2;
import app.util2.OrderScreenKt;

import androidx.compose.runtime.Composer;

public final class FieldGroupContent implements Function2 {
    public final boolean required;
    public final String title;
    public final String hint;
    public final String value;
    public final String error;
    public final DestinationListener leadingIcon;
    public final DestinationListener trailingIcon;
    public final DestinationListener prefix;
    public final DestinationListener suffix;
    /**
     * Flags given when the object was created. invoke sets bit 1 on them before they are passed
     * on, so the call always carries that bit even if the stored value is 0.
     */
    public final int changedFlags;

    public FieldGroupContent(boolean required, String title, String hint, String value, String error, DestinationListener leadingIcon, DestinationListener trailingIcon, DestinationListener prefix, DestinationListener suffix, int changedFlags) {
        this.required = required;
        this.title = title;
        this.hint = hint;
        this.value = value;
        this.error = error;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composer that is not a Composer, or changed flags that are not an Integer, throws
        // ClassCastException before ContactSection is reached. The flag value itself is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = androidx.compose.runtime.d_2.Y(this.changedFlags | 1);

        // Arguments are passed in the order they were stored, title, hint, value and error
        // included; swapping two strings in the constructor call would show them in the wrong
        // places without any error.
        OrderScreenKt.ContactSection(
            this.required,
            this.title,
            this.hint,
            this.value,
            this.error,
            this.leadingIcon,
            this.trailingIcon,
            this.prefix,
            this.suffix,
            composer,
            flags
        );

        return UnitValue.instance;
    }
}
