package app.ui.screens

import androidx.compose.material3.V2_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import de.norvoto.pro.core.media.AnnotationPoint

/**
 * Confirm button of the text dialog on the annotation screen: "Einfügen" adds the typed text as a
 * TEXT stroke at [point] (SaveTextAnnotation) and closes the dialog. Lowered content lambda
 * (composer, changed).
 */
class ScreenContent(
    @JvmField val viewModel: MediaAnnotationViewModel,
    @JvmField val draft: b0_2<Any?>,
    @JvmField val state: b0_2<*>,
    @JvmField val pointState: b0_2<Any?>,
    @JvmField val point: AnnotationPoint,
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as q_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.C()) {
            composer.P()
            return Unit
        }
        // Rebuilt when the view model or the point changes, so the stroke lands where was tapped.
        composer.U(-1351512203)
        val changed = composer.i(viewModel) or composer.g(point)
        var onConfirm = composer.L()
        if (changed || onConfirm === m_2.a) {
            onConfirm = SaveTextAnnotation(viewModel, draft, state, pointState, point)
            composer.e0(onConfirm)
        }
        composer.q(false)
        V2_2.g(onConfirm, null, false, null, null, null, null, null, null, SecondaryActionItems.undoActionItem, composer as n_2, 805306368, 510)
        return Unit
    }
}
