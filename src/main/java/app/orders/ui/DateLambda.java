/*
 * Composable callback that redraws a date field for the captured date, select handler and
 * callback. Mode 0 uses the statistics date picker field and any other mode the order screen's
 * schedule date field; both get the composer and changedFlags with bit 1 set, passed through
 * d_2.Y.
 */
package app.orders.ui;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;

import app.coroutines.intrinsics.UnitValue;

import app.util2.OrderScreenKt;

import java.time.LocalDate;

import app.functions.DestinationListener;

import app.functions.FocusHandlerSet;

import app.functions.Function2;

public final class DateLambda implements Function2 {

    public final int mode;
    public final LocalDate date;
    public final FocusHandlerSet onSelect;
    public final DestinationListener callback;
    public final int changedFlags;


    public DateLambda(final LocalDate date, final FocusHandlerSet onSelect, final DestinationListener callback,
        final int changedFlags, final int mode) {
        this.mode = mode;
        this.date = date;
        this.onSelect = onSelect;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object value, final Object changed) {
        final int mode = this.mode;
        // changed is unboxed on the next line only so that a null or non-Integer value throws; its
        // number is never read.
        final n_2 composer = (n_2) value;
        ((Integer) changed).intValue();
        switch (mode) {
            case 0: {
                final int updatedFlags = d_2.Y(this.changedFlags | 1);
                StatisticsScreensKt.DatePickerField(this.date, this.onSelect, this.callback, composer, updatedFlags);
                return UnitValue.instance;
            }
            default: {
                final int updatedFlags = d_2.Y(this.changedFlags | 1);
                OrderScreenKt.ScheduleDateField(this.date, this.onSelect, this.callback, composer, updatedFlags);
                return UnitValue.instance;
            }
        }
    }
}
