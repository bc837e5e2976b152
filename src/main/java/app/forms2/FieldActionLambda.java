/*
 * Forwards a field-level button press to one of four callbacks on a FormFieldActions object,
 * always passing the bound field's id, with the variant fixed at construction deciding which
 * callback is used.
 */
package app.forms2;

import app.coroutines.intrinsics.UnitValue;

import de.norvoto.pro.core.database.model.FormField;

import app.functions.FocusHandlerSet;

public final class FieldActionLambda implements FocusHandlerSet {
    // Selects which field action is triggered.
    public final int variant;
    public final FormFieldActions $viewModel;
    public final FormField $field;

    public FieldActionLambda(FormFieldActions viewModel, FormField field, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
        this.$field = field;
    }

    @Override // app.functions.FocusHandlerSet
    public final Object invoke() {
        // 0 calls getOnTakePhoto, 1 getOnRemovePhoto and 2 getOnPickPhoto; every other value,
        // negatives included, reaches getOnClearSignature.
        switch (this.variant) {
            case 0:
                this.$viewModel.getOnTakePhoto().invoke($field.getId());
                return UnitValue.INSTANCE;
            case 1:
                this.$viewModel.getOnRemovePhoto().invoke($field.getId());
                return UnitValue.INSTANCE;
            case 2:
                this.$viewModel.getOnPickPhoto().invoke($field.getId());
                return UnitValue.INSTANCE;
            default:
                this.$viewModel.getOnClearSignature().invoke($field.getId());
                return UnitValue.INSTANCE;
        }
    }
}
