/*
 * Adapts four unrelated composables to the two-argument invoke shape: a selection list, a form
 * field value editor, an onboarding screen and an order screen. Each constructor fixes variant and
 * stores its arguments in six shared Object fields. invoke casts those fields back in the order
 * that variant's composable expects. The field names fit only one use; for example $onAction holds
 * a Bitmap in variant 1 and the fourth onboarding callback in variant 2.
 */
package app.forms2;

import app.branding2.OnboardingViewModel;
import app.channel.FormScreens;
import app.channel.OnboardingScreensKt;
import app.channel.SelectionListKt;
import app.coroutines.intrinsics.UnitValue;
import app.order.OrderDetailViewModel;
import app.util2.OrderScreenKt;

import android.graphics.Bitmap;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;
import androidx.lifecycle.SavedStateHandle;

import de.norvoto.pro.core.database.model.FormField;

import java.util.List;

import app.functions.DestinationListener;
import app.functions.FocusHandlerSet;
import app.functions.Function2;

import app.ui.ButtonStyle;

public final class FormContentLambda implements Function2 {
    // Selects which composable is invoked; fixed by the constructor used.
    public final int variant;
    /**
     * These six slots are untyped so that all four constructors can share them. What a constructor
     * writes into a slot must match the cast in the matching invoke branch; changing one side
     * without the other fails only at run time with a ClassCastException.
     */
    public final Object $field;
    public final Object $label;
    public final Object $icon;
    public final Object $hint;
    public final Object $onAction;
    public final Object $state;
    public final int $changed;

    /**
     * Sets variant 1; the variant numbers do not follow constructor order. $onAction receives the
     * second Bitmap and $state the FormFieldActions.
     */
    public FormContentLambda(FormField field, String label, Bitmap icon, String hint, Bitmap bitmap,
                             FormFieldActions actions, int changed) {
        variant = 1;
        this.$field = field;
        this.$label = label;
        this.$icon = icon;
        this.$hint = hint;
        $onAction = bitmap;
        $state = actions;
        this.$changed = changed;
    }

    /**
     * Sets variant 0: $field carries the options list, $icon the selected list, $onAction the
     * selection callback and $state the ButtonStyle.
     */
    public FormContentLambda(String label, List options, List selected, DestinationListener onSelect,
                             ButtonStyle style, String hint, int changed) {
        variant = 0;
        this.$label = label;
        this.$field = options;
        this.$icon = selected;
        $onAction = onSelect;
        $state = style;
        this.$hint = hint;
        this.$changed = changed;
    }

    /**
     * Sets variant 3, which invoke reaches through default. $label and $hint carry the two
     * no-argument callbacks, $field the SavedStateHandle and $icon the OrderDetailViewModel.
     */
    public FormContentLambda(FocusHandlerSet onBack, FocusHandlerSet onRefresh, DestinationListener onAction,
                             SavedStateHandle owner, ButtonStyle style, OrderDetailViewModel viewModel, int changed) {
        variant = 3;
        this.$label = onBack;
        this.$hint = onRefresh;
        $onAction = onAction;
        this.$field = owner;
        $state = style;
        this.$icon = viewModel;
        this.$changed = changed;
    }

    /**
     * Sets variant 2: $label holds the view model, and $hint, $field, $icon and $onAction hold the
     * four callbacks in that order.
     */
    public FormContentLambda(ButtonStyle style, OnboardingViewModel viewModel, FocusHandlerSet onFirst,
                             FocusHandlerSet onSecond, FocusHandlerSet onThird, FocusHandlerSet onFourth, int changed) {
        variant = 2;
        $state = style;
        this.$label = viewModel;
        this.$hint = onFirst;
        this.$field = onSecond;
        this.$icon = onThird;
        $onAction = onFourth;
        this.$changed = changed;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    n_2 composer = (n_2) composerArg;
                    ((Number) changedArg).intValue();
                    int changed = d_2.Y($changed | 1);
                    SelectionListKt.SelectionList(
                            (String) $label,
                            (List) $field,
                            (List) $icon,
                            (DestinationListener) $onAction,
                            (ButtonStyle) $state,
                            (String) $hint,
                            composer,
                            changed
                    );
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    n_2 composer = (n_2) composerArg;
                    ((Number) changedArg).intValue();
                    int changed = d_2.Y($changed | 1);
                    FormScreens.FormFieldValueEditor(
                            (FormField) $field,
                            (String) $label,
                            (Bitmap) $icon,
                            (String) $hint,
                            (Bitmap) $onAction,
                            (FormFieldActions) $state,
                            composer,
                            changed
                    );
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    n_2 composer = (n_2) composerArg;
                    ((Number) changedArg).intValue();
                    int changed = d_2.Y($changed | 1);
                    OnboardingScreensKt.OnboardingScreen(
                            (ButtonStyle) $state,
                            (OnboardingViewModel) $label,
                            (FocusHandlerSet) $hint,
                            (FocusHandlerSet) $field,
                            (FocusHandlerSet) $icon,
                            (FocusHandlerSet) $onAction,
                            composer,
                            changed
                    );
                    return UnitValue.INSTANCE;
                }
            // Any variant other than 0, 1 or 2 lands here, but only the third constructor produces
            // one, so this branch always sees that constructor's argument layout.
            default:
                {
                    n_2 composer = (n_2) composerArg;
                    ((Number) changedArg).intValue();
                    int changed = d_2.Y($changed | 1);
                    OrderScreenKt.OrderScreen(
                            (FocusHandlerSet) $label,
                            (FocusHandlerSet) $hint,
                            (DestinationListener) $onAction,
                            (SavedStateHandle) $field,
                            (ButtonStyle) $state,
                            (OrderDetailViewModel) $icon,
                            composer,
                            changed
                    );
                    return UnitValue.INSTANCE;
                }
        }
    }
}
