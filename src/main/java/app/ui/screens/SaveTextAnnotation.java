/*
 * Builds a TEXT AnnotationStroke from the typed text, the anchor, and the color and width held in
 * positionState, and passes it to editor.addStroke. After that, inputState is set to null.
 */
package app.ui.screens;

import app.files.AnnotationTool;
import de.norvoto.pro.core.media.AnnotationPoint;
import de.norvoto.pro.core.media.AnnotationStroke;

public final class SaveTextAnnotation implements v5.a_2 {

    public final MediaAnnotationViewModel editor;

    public final androidx.compose.runtime.b0_2 textState;

    public final AnnotationPoint anchor;

    public final androidx.compose.runtime.b0_2 positionState;

    public final androidx.compose.runtime.b0_2 inputState;

    /**
     * textState holds the typed String, and positionState holds a MediaAnnotationUiState even
     * though its name suggests a position. Any non-null value in inputState is replaced with null
     * on every call.
     */
    public SaveTextAnnotation(MediaAnnotationViewModel editor, androidx.compose.runtime.b0_2 textState,
                              androidx.compose.runtime.b0_2 positionState, androidx.compose.runtime.b0_2 inputState,
                              AnnotationPoint anchor) {
        this.editor = editor;
        this.anchor = anchor;
        this.textState = textState;
        this.positionState = positionState;
        this.inputState = inputState;
    }

    @Override
    public Object invoke() {
        // Blank input adds no stroke; the input dialog is closed either way.
        if (!L6.p.I((String) textState.getValue())) {
            // The stroke gets the anchor after H2.A2_2.c has wrapped it, and the text stored is
            // L6.p.n0 of the input turned into a String. positionState is read once for colorArgb
            // and once for strokeWidthPx.
            AnnotationStroke stroke = new AnnotationStroke(
                    AnnotationTool.TEXT,
                    H2.A2_2.c(anchor),
                    ((MediaAnnotationUiState) positionState.getValue()).colorArgb,
                    ((MediaAnnotationUiState) positionState.getValue()).strokeWidthPx,
                    L6.p.n0((String) textState.getValue()).toString()
            );
            editor.addStroke(stroke);
        }

        inputState.setValue(null);

        return app.coroutines.intrinsics.G_2.a;
    }
}
