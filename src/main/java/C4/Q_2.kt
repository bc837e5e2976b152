package C4

import app.ui.screens.AnnotationInputHandler
import app.ui.screens.MediaAnnotationViewModel

/** Caption input of a picture (AdminScreenLambda slot 4): stores the text as the annotation's caption. */
class Q_2(private val viewModel: MediaAnnotationViewModel, private val kind: Int) : v5.k_2 {
    override fun invoke(p1: Any?): Any? {
        AnnotationInputHandler(viewModel, 1).invoke(p1)
        return Unit
    }
}
