/*
 * Renders one item with one of four composables chosen by the variant: a FormItem value, a
 * StatisticsResult overview, a SyncLogEntity row or an ImportStep section. The composer comes from
 * the first invoke argument. The second argument is read as a Number and discarded, and the stored
 * $changed is used instead.
 */
package app.forms2;

import app.channel.FormScreens;
import app.coroutines.intrinsics.UnitValue;
import app.orders.ui.StatisticsScreensKt;
import app.pairing.SyncComponents;
import app.importer.ImportStep;
import app.statistics.StatisticsResult;
import app.util2.ImportStepsKt;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;

import de.norvoto.pro.core.database.entity.SyncLogEntity;

import form.item.FormItem;

import app.functions.Function2;

public final class FormComposableLambda implements Function2 {
    // Selects which composable renders the item.
    public final int variant;
    public final Object $item;
    public final int $changed;

    public FormComposableLambda(int changed, int variant, Object item) {
        this.variant = variant;
        this.$item = item;
        this.$changed = changed;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 $composer = (n_2) composerArg;
        ((Number) changedArg).intValue();
        int changed;
        switch (this.variant) {
            case 0:
                // Sets the lowest bit of the stored $changed before passing it through d_2.Y;
                // every branch repeats this step.
                changed = d_2.Y($changed | 1);
                // $item is cast per branch, so the object given to the constructor must match the
                // variant, or invoke throws a ClassCastException.
                FormScreens.FormValueContent((FormItem) $item, $composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                changed = d_2.Y($changed | 1);
                StatisticsScreensKt.OverviewStatistics((StatisticsResult) $item, $composer, changed);
                return UnitValue.INSTANCE;
            case 2:
                changed = d_2.Y($changed | 1);
                SyncComponents.SyncLogItem((SyncLogEntity) $item, $composer, changed);
                return UnitValue.INSTANCE;
            default:
                changed = d_2.Y($changed | 1);
                ImportStepsKt.ProcessFlowSection((ImportStep) $item, $composer, changed);
                return UnitValue.INSTANCE;
        }
    }
}
