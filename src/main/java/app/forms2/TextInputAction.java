/*
 * Turns a held state value into a single onValue call when invoked, with the variant picking how.
 * It passes a list as it is, passes text and then resets it, or passes trimmed text only when that
 * text is not blank.
 */
package app.forms2;

import app.coroutines.intrinsics.UnitValue;

import androidx.compose.runtime.b0_2;

import app.text.StringChecks;

import java.util.List;

import app.functions.DestinationListener;
import app.functions.FocusHandlerSet;

public final class TextInputAction implements FocusHandlerSet {
    // 0: pass the list, 1: pass the text and clear it, otherwise: pass the trimmed text if not blank
    public final int variant;

    public final DestinationListener onValue;
    public final b0_2 $state;

    public TextInputAction(DestinationListener onValue, b0_2 state, int variant) {
        this.variant = variant;
        this.onValue = onValue;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    List value = (List) this.$state.getValue();
                    this.onValue.invoke(value);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    String pendingValue = (String) this.$state.getValue();
                    this.onValue.invoke(pendingValue);
                    // The reset comes after the callback, so onValue still receives the typed
                    // text; afterwards the state holds an empty string.
                    this.$state.setValue("");
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    String text = StringChecks.trim((String) this.$state.getValue()).toString();
                    // For input that StringChecks.isBlank reports blank after trimming, onValue is
                    // never called and the state is left as it was.
                    if (!StringChecks.isBlank(text)) {
                        this.onValue.invoke(text);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
