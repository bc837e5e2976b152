/*
 * Adapts two composables with many parameters to the two-argument invoke shape. Variant 0 drives
 * FormScreens.FormFieldEditor for one FormField, and variant 1 drives ImportPreviewScaffold. Both
 * constructors fill the same eleven reference fields plus two change masks, and invoke casts each
 * field back to the type its branch expects. A field such as image therefore holds a
 * DestinationListener in one variant and a String in the other. onChange is the only reference
 * slot passed on without a cast.
 */
package app.forms2;

import app.channel.FormScreens;
import app.coroutines.intrinsics.FunctionBase;
import app.coroutines.intrinsics.UnitValue;
import app.util2.ImportPreviewScaffoldKt;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.n_2;

import de.norvoto.pro.core.database.model.FormField;

import java.util.List;

import app.graphics.ImageVector;

import app.functions.DestinationListener;
import app.functions.Function2;
import app.functions.FocusHandlerSet;

import app.ui.ButtonStyle;

public final class FormPageLambda implements Function2 {
    // 0: form field editor, otherwise: import preview scaffold
    public final int variant;
    public final Object $field;
    public final DestinationListener onChange;
    public final Object $label;
    public final Object $options;
    public final Object $selected;
    public final Object $suggestions;
    public final Object image;
    public final Object $placeholder;
    public final Object $onSelect;
    /**
     * Typed FunctionBase rather than Object because both constructors store callables here:
     * FocusHandlerSet values for variant 0 and Function2 values for variant 1. Both of those types
     * are therefore assignable to FunctionBase.
     */
    public final FunctionBase $validator;
    public final FunctionBase $suffix;
    /**
     * Two masks are kept because both composables take two change parameters; $changed goes to the
     * first and $changed1 to the second.
     */
    public final int $changed;
    public final int $changed1;

    /**
     * Sets variant 0; the storage order matches the argument order of FormFieldEditor, with
     * onChange as its second argument.
     */
    public FormPageLambda(FormField formField, DestinationListener onChange, DestinationListener label,
                          DestinationListener options, DestinationListener selected, DestinationListener suggestions,
                          DestinationListener image, FocusHandlerSet placeholder, FocusHandlerSet onSelect,
                          FocusHandlerSet validator, FocusHandlerSet suffix, int changed, int changed1) {
        this.variant = 0;
        this.$field = formField;
        this.onChange = onChange;
        this.$label = label;
        this.$options = options;
        this.$selected = selected;
        this.$suggestions = suggestions;
        this.image = image;
        this.$placeholder = placeholder;
        this.$onSelect = onSelect;
        this.$validator = validator;
        this.$suffix = suffix;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    /**
     * Sets variant 1; onChange, last here, is passed after the two Function2 slots, and the icon
     * is kept in $onSelect.
     */
    public FormPageLambda(String title, String subtitle, ButtonStyle style, List selected, List suggestions,
                          String primaryText, String secondaryText, ImageVector icon, Function2 content,
                          Function2 actions, DestinationListener onChange, int changed, int changed1) {
        this.variant = 1;
        this.$field = title;
        this.$label = subtitle;
        this.$options = style;
        this.$selected = selected;
        this.$suggestions = suggestions;
        this.image = primaryText;
        this.$placeholder = secondaryText;
        this.$onSelect = icon;
        this.$validator = content;
        this.$suffix = actions;
        this.onChange = onChange;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 $composer = (n_2) composerArg;
        switch (this.variant) {
            case 0:
                {
                    ((Number) changedArg).intValue();
                    // Only the first mask gets its lowest bit set; $changed1 passes through d_2.Y
                    // as stored. Both branches do the same.
                    int changed = d_2.Y($changed | 1);
                    int changed1 = d_2.Y($changed1);
                    FormScreens.FormFieldEditor(
                            (FormField) $field,
                            onChange,
                            (DestinationListener) $label,
                            (DestinationListener) $options,
                            (DestinationListener) $selected,
                            (DestinationListener) $suggestions,
                            (DestinationListener) image,
                            (FocusHandlerSet) $placeholder,
                            (FocusHandlerSet) $onSelect,
                            (FocusHandlerSet) $validator,
                            (FocusHandlerSet) $suffix,
                            $composer,
                            changed,
                            changed1
                    );
                    return UnitValue.INSTANCE;
                }
            // Any variant other than 0 lands here, but only the second constructor sets one, so
            // the casts below match what it stored.
            default:
                {
                    ((Number) changedArg).intValue();
                    int changed = d_2.Y($changed | 1);
                    int changed1 = d_2.Y($changed1);
                    ImportPreviewScaffoldKt.ImportPreviewScaffold(
                            (String) $field,
                            (String) $label,
                            (ButtonStyle) $options,
                            (List) $selected,
                            (List) $suggestions,
                            (String) image,
                            (String) $placeholder,
                            (ImageVector) $onSelect,
                            (Function2) $validator,
                            (Function2) $suffix,
                            onChange,
                            $composer,
                            changed,
                            changed1
                    );
                    return UnitValue.INSTANCE;
                }
        }
    }

}
