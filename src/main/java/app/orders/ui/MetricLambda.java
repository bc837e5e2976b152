/*
 * Composable callback that redraws one category share row from the captured time, label, hint and
 * weight with the composer it is given.
 */
package app.orders.ui;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;

import app.coroutines.intrinsics.UnitValue;

import app.functions.Function2;

public final class MetricLambda implements Function2 {

    public final long timeMillis;
    public final String label;
    public final String hint;
    public final double weight;
    public final int flags;

    public MetricLambda(final long timeMillis, final String label, final String hint, final double weight,
        final int flags) {
        this.timeMillis = timeMillis;
        this.label = label;
        this.hint = hint;
        this.weight = weight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object value, final Object changed) {
        final n_2 composer = (n_2) value;
        ((Integer) changed).intValue();
        // The stored flags get bit 1 set before d_2.Y; the changed argument is unboxed only so
        // that a null or non-Integer value throws.
        final int updatedFlags = d_2.Y(this.flags | 1);
        StatisticsScreensKt.CategoryShareRow(this.timeMillis, this.label, this.hint, this.weight, composer, updatedFlags);
        return UnitValue.instance;
    }
}
