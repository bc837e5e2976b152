/*
 * Composable callback that redraws the revenue split from the captured min and max values and
 * button style with the given composer.
 */
package app.orders.ui;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;

import app.coroutines.intrinsics.UnitValue;

import app.functions.Function2;

import app.compose.style.ButtonStyle;

public final class RangeLambda implements Function2 {

    public final double minValue;
    public final double maxValue;
    public final ButtonStyle state;
    public final int changedFlags;

    public RangeLambda(final double minValue, final double maxValue, final ButtonStyle state, final int changedFlags) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object value, final Object changed) {
        final n_2 composer = (n_2) value;
        ((Integer) changed).getClass();
        // The changed argument is only cast, so a null or non-Integer value throws; the stored
        // changedFlags go on with bit 1 set via d_2.Y.
        final int updatedFlags = d_2.Y(this.changedFlags | 1);
        StatisticsScreensKt.RevenueSplit(this.minValue, this.maxValue, state, composer, updatedFlags);
        return UnitValue.instance;
    }
}
