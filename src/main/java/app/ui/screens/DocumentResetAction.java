/*
 * Runs one of three no-argument actions on a MediaAnnotationViewModel, chosen by kind: saving
 * annotations, or replacing the strokes of the AnnotationDocument inside the view model's
 * uiStateFlow. The stroke edits read the current state, build a copied state around a copied
 * document, and write it back with compareAndSet, repeating until no other write slipped in
 * between.
 */
package app.ui.screens;

import kotlinx.coroutines.flow.MutableStateFlow;

import de.norvoto.pro.core.media.AnnotationDocument;

import java.util.List;

public final class DocumentResetAction implements v5.a_2 {
    public final int kind;
    public final MediaAnnotationViewModel viewModel;

    @Override
    public final Object invoke() {
        // Kind 0 and any kind other than 1 or 2 end in saveAnnotations(), so only kinds 1 and 2
        // touch the stroke list.
        switch (this.kind) {
            case 0: {
                this.viewModel.saveAnnotations();
                return app.coroutines.intrinsics.G_2.a;
            }
            case 1: {
                // drop the last stroke, retrying until the state update wins
                MutableStateFlow mutableStateFlow;
                Object object;
                MediaAnnotationUiState mediaAnnotationUiState2;
                AnnotationDocument document;
                do {
                    // The flow and its value are re-read on every pass, so a retry after a lost
                    // compareAndSet works from the newest state instead of reapplying the edit to
                    // stale strokes.
                    mutableStateFlow = this.viewModel.uiStateFlow;
                    object = mutableStateFlow.getValue();
                    mediaAnnotationUiState2 = (MediaAnnotationUiState)object;
                    document = mediaAnnotationUiState2.document;
                    List strokes = document.strokes;
                    // With no strokes the document stays as read, yet the loop still writes a
                    // copied state back.
                    if (!strokes.isEmpty()) {
                        document = AnnotationDocument.copy(document, 0, 0, kotlin.collections.m_2.E(strokes), null, 11);
                    }
                } while (!mutableStateFlow.compareAndSet(object, MediaAnnotationUiState.copy(mediaAnnotationUiState2, null, null, 0, 0, document, null, 0, 0.0f, false, false, null, null, 3567)));
                return app.coroutines.intrinsics.G_2.a;
            }
            case 2: {
                // clear all strokes
                MutableStateFlow mutableStateFlow;
                Object object;
                MediaAnnotationUiState mediaAnnotationUiState2;
                // Same retry pattern and same masks 11 and 3567 as kind 1, but with no empty
                // check: kotlin.collections.u_2.b replaces the stroke list whatever it held.
                do {
                    mutableStateFlow = this.viewModel.uiStateFlow;
                    object = mutableStateFlow.getValue();
                    mediaAnnotationUiState2 = (MediaAnnotationUiState)object;
                } while (!mutableStateFlow.compareAndSet(object, MediaAnnotationUiState.copy(mediaAnnotationUiState2, null, null, 0, 0, AnnotationDocument.copy(mediaAnnotationUiState2.document, 0, 0, kotlin.collections.u_2.b, null, 11), null, 0, 0.0f, false, false, null, null, 3567)));
                return app.coroutines.intrinsics.G_2.a;
            }
        }
        this.viewModel.saveAnnotations();
        return app.coroutines.intrinsics.G_2.a;
    }

    public DocumentResetAction(MediaAnnotationViewModel mediaAnnotationViewModel, int n) {
        this.kind = n;
        this.viewModel = mediaAnnotationViewModel;
    }
}
