/*
 * Defers one composable call until composition supplies a Composer. Each instance captures a
 * value, an enabled flag, a callback and a changed mask, and invoke passes them to one of seven
 * screen functions chosen by kind. Three constructors fix kind at 3, 5 or 2 to match their
 * argument types. The fourth takes kind directly and is the only route to kinds 0, 1, 4 and
 * anything above 5. Every branch rebuilds the mask the same way before the call and returns
 * UnitValue.instance.
 */
package app.issues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;

import app.channel.HandbookScreenKt;

import app.collections.TextOptionKt;

import app.util2.ImportStepsKt;
import app.util2.OrderScreenKt;

import app.help.HelpChapter;
import app.help.HelpQuestion;

import app.signature.ui.OrderScreens;

import app.pairing.SyncComponents;

import de.norvoto.pro.core.database.entity.SyncConflictEntity;
import de.norvoto.pro.core.database.model.OrderStatus;

import app.coroutines.intrinsics.FunctionBase;
import app.coroutines.intrinsics.UnitValue;

import java.util.List;

import v5.DestinationListener;
import v5.FocusHandlerSet;
import v5.Function2;

public final class ContentWrapper implements Function2 {
    /**
     * Holds a HelpQuestion, HelpChapter, List, String, SyncConflictEntity, FocusHandlerSet or
     * OrderStatus, depending on kind. invoke casts it, so a type that doesn't match kind throws
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object value;
    public final boolean enabled;
    public final FunctionBase callback;
    /**
     * Never changes after construction; every invoke sets bit 0 on a copy before handing it to
     * d_2.Y.
     */
    public final int changed;
    public final int kind;

    /**
     * Fixes kind 3, whose branch passes the string to TextOption as its first argument and the
     * callback as its second.
     */
    public ContentWrapper(String value, DestinationListener callback, boolean enabled, int changed) {
        this.kind = 3;
        this.value = value;
        this.callback = callback;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * The caller must pair kind with a value and callback of the types that its branch casts to.
     * Kind 6, any kind above 6 and any negative kind all take the default OrderStatus branch.
     */
    public ContentWrapper(Object value, boolean enabled, FunctionBase callback, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.enabled = enabled;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Fixes kind 5. The second FocusHandlerSet is stored as value and is passed third to
     * FileSelectionStep, after the callback.
     */
    public ContentWrapper(boolean enabled, FocusHandlerSet callback, FocusHandlerSet value, int changed) {
        this.kind = 5;
        this.enabled = enabled;
        this.callback = callback;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Fixes kind 2. StatusChips also takes the enabled flag first and the list second.
     */
    public ContentWrapper(boolean enabled, List value, DestinationListener callback, int changed) {
        this.kind = 2;
        this.enabled = enabled;
        this.value = value;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // v5.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The flags argument is only cast to Integer and unboxed, which throws if it is
                // null or not an Integer; its value is otherwise ignored. The stored mask gets bit
                // 0 set first, so changed 4 becomes 5 and changed 5 stays 5.
                int updatedChanged = d_2.Y(this.changed | 1);
                HandbookScreenKt.QuestionItem((HelpQuestion) this.value, this.enabled, (FocusHandlerSet) this.callback, composer, updatedChanged);
                return UnitValue.instance;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedChanged = d_2.Y(this.changed | 1);
                HandbookScreenKt.SectionItem((HelpChapter) this.value, this.enabled, (FocusHandlerSet) this.callback, composer, updatedChanged);
                return UnitValue.instance;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedChanged = d_2.Y(this.changed | 1);
                // This is the one branch where enabled comes before the value, matching the kind 2
                // constructor.
                OrderScreens.StatusChips(this.enabled, (List) this.value, (DestinationListener) this.callback, composer, updatedChanged);
                return UnitValue.instance;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedChanged = d_2.Y(this.changed | 1);
                TextOptionKt.TextOption((String) this.value, (DestinationListener) this.callback, this.enabled, composer, updatedChanged);
                return UnitValue.instance;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedChanged = d_2.Y(this.changed | 1);
                SyncComponents.SyncConflictItem((SyncConflictEntity) this.value, this.enabled, (DestinationListener) this.callback, composer, updatedChanged);
                return UnitValue.instance;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedChanged = d_2.Y(this.changed | 1);
                ImportStepsKt.FileSelectionStep(this.enabled, (FocusHandlerSet) this.callback, (FocusHandlerSet) this.value, composer, updatedChanged);
                return UnitValue.instance;
            }
            // Reached for kind 6 and for any kind outside 0 to 5; only the general constructor can
            // produce these kinds.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updatedChanged = d_2.Y(this.changed | 1);
                OrderScreenKt.StatusSection((OrderStatus) this.value, this.enabled, (DestinationListener) this.callback, composer, updatedChanged);
                return UnitValue.instance;
            }
        }
    }
}
