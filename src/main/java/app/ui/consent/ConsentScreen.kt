package app.ui.consent

import androidx.compose.ui.Modifier
import app.bravovio.BravoVioViewModel

/** [ConsentScreens.ConsentScreen] under the name ComposableSwitchLambda (case 12) restarts. */
fun ConsentScreen(modifier: Modifier?, viewModel: BravoVioViewModel?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    ConsentScreens.ConsentScreen(modifier, viewModel, composer as? androidx.compose.runtime.Composer, changed)
