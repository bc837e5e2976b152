/*
 * Sets a fixed page index into the view model's UI state on each invoke, retrying with
 * compareAndSet until its write wins over concurrent ones.
 */
package app.ui.screens;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PageUpdater implements v5.a_2 {
    public final int page;
    public final MediaAnnotationViewModel viewModel;

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow;
        Object current;
        // The page goes into the seventh copy argument with mask 4031, where OpacityUpdater uses
        // its float slot and 3967.
        do {
            mutableStateFlow = this.viewModel.uiStateFlow;
        } while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), MediaAnnotationUiState.copy((MediaAnnotationUiState)current, null, null, 0, 0, null, null, this.page, 0.0f, false, false, null, null, 4031)));
        return app.coroutines.intrinsics.G_2.a;
    }

    public PageUpdater(MediaAnnotationViewModel mediaAnnotationViewModel, int n) {
        this.viewModel = mediaAnnotationViewModel;
        // Negative or out-of-range pages are stored unchanged; nothing here checks them.
        this.page = n;
    }
}
