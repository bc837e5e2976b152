/*
 * Composable callback that renders one statistics list or chart from the captured items and button
 * style, choosing the screen function by mode. Each call forwards the composer it receives and the
 * stored changed flags with bit 1 set, passed through d_2.Y.
 */
package app.orders.ui;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;

import app.coroutines.intrinsics.UnitValue;

import java.util.List;

import app.functions.Function2;

import app.compose.style.ButtonStyle;

public final class ContentLambda implements Function2 {

    public final int mode;
    public final List items;
    public final ButtonStyle state;
    public final int changedFlags;


    public ContentLambda(final List items, final ButtonStyle state, final int changedFlags, final int mode) {
        this.mode = mode;
        this.items = items;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object value, final Object changed) {
        final int mode = this.mode;
        // value must be the composer; changed, cast on the next line, must be a non-null Integer
        // or the call throws, and its number is not used.
        final n_2 composer = (n_2) value;
        ((Integer) changed).getClass();
        // Modes 0 and 1 both draw EmployeeTimeList, 2 draws MaterialList, and 3 as well as any
        // other value falls through to OrderBarChart.
        switch (mode) {
            case 0: {
                final int updatedFlags = d_2.Y(this.changedFlags | 1);
                StatisticsScreensKt.EmployeeTimeList(this.items, state, composer, updatedFlags);
                return UnitValue.instance;
            }
            case 1: {
                final int updatedFlags = d_2.Y(this.changedFlags | 1);
                StatisticsScreensKt.EmployeeTimeList(this.items, state, composer, updatedFlags);
                return UnitValue.instance;
            }
            case 2: {
                final int updatedFlags = d_2.Y(this.changedFlags | 1);
                StatisticsScreensKt.MaterialList(this.items, state, composer, updatedFlags);
                return UnitValue.instance;
            }
            case 3: {
                final int updatedFlags = d_2.Y(this.changedFlags | 1);
                StatisticsScreensKt.OrderBarChart(this.items, state, composer, updatedFlags);
                return UnitValue.instance;
            }
            default: {
                final int updatedFlags = d_2.Y(this.changedFlags | 1);
                StatisticsScreensKt.OrderBarChart(this.items, state, composer, updatedFlags);
                return UnitValue.instance;
            }
        }
    }
}
