/*
 * Runs one of four form-editor actions against a FormViewModel, picked by the variant given at
 * construction. Save and export are handed to coroutines launched in the scope obtained from the
 * view model through S_2.i, so invoke returns before they finish. The photo-file case returns the
 * created file instead of Unit. The new-definition case rewrites uiState synchronously.
 */
package app.forms2;

import app.coroutines.intrinsics.UnitValue;
import app.formular.EditorState;
import app.formular.ExportFormsAction;
import app.formular.FormViewModel;
import app.formular.SaveFormDefinitionAction;
import app.storage.FileStorage;

import androidx.lifecycle.S_2;

import de.norvoto.pro.core.database.entity.FormDefinitionEntity;
import de.norvoto.pro.core.database.model.Ids;

import app.coroutines.CoroutineBuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.functions.FocusHandlerSet;

public final class FormActionLambda implements FocusHandlerSet, v5.a_2 {
    // 0: save, 1: create photo file, 2: start a new form definition, otherwise: export
    public final int variant;

    public final FormViewModel viewModel;

    public FormActionLambda(FormViewModel formViewModel, int variant) {
        this.variant = variant;
        this.viewModel = formViewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    FormViewModel formViewModel = this.viewModel;
                    CoroutineBuildersKt.launch(S_2.i(formViewModel), null, null, new SaveFormDefinitionAction(
                            formViewModel, null), 3);
                    return UnitValue.INSTANCE;
                }
            case 1:
                // Unlike the other branches this returns the result of FileStorage.createFile in
                // the storage directory, with the "Formularfoto" prefix and "jpg" extension, so
                // callers of this variant must use the return value.
                return FileStorage.createFile(this.viewModel.fileStorage.getDirectory(), "Formularfoto", "jpg");
            case 2:
                {
                    FormViewModel formViewModel = this.viewModel;
                    // Read once so both timestamp arguments of the new entity get the same value.
                    long now = System.currentTimeMillis();
                    MutableStateFlow uiState = formViewModel.uiState;
                    EditorState state = (EditorState) uiState.getValue();
                    // Replaces the editor state with a copy whose first argument is a fresh
                    // definition with a new UUID and this device's id; the active definition,
                    // values, signature paths, filler name and PDF path carry over unchanged.
                    uiState.setValue(state.copy(
                            new FormDefinitionEntity(Ids.INSTANCE.newUuid(), "", "", 1, true,
                                    kotlin.collections.u_2.b, now, now,
                                    formViewModel.deviceIdentity.getId(), false), state.getActiveDefinition(),
                            state.getValues(), state.getSignaturePaths(), state.getFillerName(), state.getPdfPath(), "", true));
                    return UnitValue.INSTANCE;
                }
            default:
                CoroutineBuildersKt.launch(S_2.i(this.viewModel), null, null, new ExportFormsAction(this.viewModel, null), 3);
                return UnitValue.INSTANCE;
        }
    }
}
