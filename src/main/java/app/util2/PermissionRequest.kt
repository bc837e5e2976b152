package app.util2

import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import app.guide.GuideViewModel
import app.guide.ui.GuideScreenContent

/** The guide screen's content in the compiled form its compiled callers use: guide [guideId], played by [viewModel]. */
object PermissionRequest {
    @JvmStatic
    fun Content(guideId: String, modifier: Modifier?, viewModel: GuideViewModel, onClose: Function0<*>, composer: n_2?, changed: Int) =
        GuideScreenContent(viewModel, guideId)
}
