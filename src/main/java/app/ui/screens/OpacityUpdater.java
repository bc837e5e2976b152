/*
 * Writes a fixed opacity into the view model's UI state each time it is invoked, using a
 * compareAndSet retry loop on uiStateFlow.
 */
package app.ui.screens;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class OpacityUpdater implements v5.a_2 {
    public final float opacity;
    public final MediaAnnotationViewModel viewModel;

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow;
        Object current;
        // Each pass reads the latest value and copies it with this.opacity in the float slot and
        // 3967 as the last argument; a lost race retries against the newer state.
        do {
            mutableStateFlow = this.viewModel.uiStateFlow;
        } while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), MediaAnnotationUiState.copy((MediaAnnotationUiState)current, null, null, 0, 0, null, null, 0, this.opacity, false, false, null, null, 3967)));
        return app.coroutines.intrinsics.G_2.a;
    }

    public OpacityUpdater(MediaAnnotationViewModel mediaAnnotationViewModel, float f) {
        this.viewModel = mediaAnnotationViewModel;
        // The value is stored exactly as given; nothing here checks its range.
        this.opacity = f;
    }
}
