/*
 * Forwards a composition call to one of four composables with arguments captured at construction.
 * Variant 0 calls SettingsTextField.TokenField, 1 OrderScreenKt.TotalsSection, 2
 * OrderScreenKt.CustomerSection, and any other value OrderScreenKt.PositionItem. The Object fields
 * are cast to the types each target takes, so the constructor used must match the variant. The
 * incoming flags argument is ignored; each branch instead passes changedFlags with bit 0 set, run
 * through d_2.Y.
 */
package app.pairing;

import app.collections.SettingsTextField;

import app.util2.OrderScreenKt;

import de.norvoto.pro.core.database.entity.OrderPositionEntity;

import app.coroutines.intrinsics.UnitValue;

import app.functions.DestinationListener;

import app.functions.Function2;

import app.functions.FocusHandlerSet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;

import java.util.ArrayList;

public final class SyncSettingsLambda implements Function2 {

    // Selects which composable this lambda forwards to
    public final int variant;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Captured at construction and reused on every invoke, in place of the flags handed to invoke.
     */
    public final int changedFlags;

    /**
     * General form, where the caller picks the variant. Variant 0 needs second to be a
     * DestinationListener and third a FocusHandlerSet; variant 1 needs both to be Strings.
     */
    public SyncSettingsLambda(String first, Object second, Object third, boolean flag, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 2. The parameters list the ArrayList before the listener, yet the list is
     * stored in third and the listener in second, matching the casts in case 2.
     */
    public SyncSettingsLambda(boolean flag, String first, ArrayList third, DestinationListener second, int changedFlags) {
        this.variant = 2;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 3. The parameter order matches the field order and the PositionItem argument
     * order.
     */
    public SyncSettingsLambda(
            OrderPositionEntity first,
            boolean flag,
            Function2 second,
            FocusHandlerSet third,
            int changedFlags
    ) {
        this.variant = 3;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        // The default branch casts first to OrderPositionEntity. The general constructor stores a
        // String in first, so it must only be given variant 0 or 1.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // changedFlags | 1 sets bit 0; for example, 6 becomes 7 before d_2.Y is applied.
                // Every branch repeats this step.
                int updatedFlags = d_2.Y(changedFlags | 1);
                SettingsTextField.TokenField(
                        (String) first,
                        (DestinationListener) second,
                        (FocusHandlerSet) third,
                        flag,
                        composer,
                        updatedFlags
                );
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int updatedFlags = d_2.Y(changedFlags | 1);
                OrderScreenKt.TotalsSection(
                        (String) first,
                        (String) second,
                        (String) third,
                        flag,
                        composer,
                        updatedFlags
                );
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer customerSection = (Composer) composerObject;
                int updatedFlags = d_2.Y(changedFlags | 1);
                String displayName = (String) first;
                ArrayList items = (ArrayList) third;
                DestinationListener onChange = (DestinationListener) second;
                OrderScreenKt.CustomerSection(
                        flag,
                        displayName,
                        items,
                        onChange,
                        customerSection,
                        updatedFlags
                );
                return UnitValue.INSTANCE;
            }
            default: {
                Composer positionItem = (Composer) composerObject;
                int updatedFlags = d_2.Y(changedFlags | 1);
                OrderScreenKt.PositionItem(
                        (OrderPositionEntity) first,
                        flag,
                        (Function2) second,
                        (FocusHandlerSet) third,
                        positionItem,
                        updatedFlags
                );
                return UnitValue.INSTANCE;
            }
        }
    }
}
