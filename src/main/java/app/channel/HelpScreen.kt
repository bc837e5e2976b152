package app.channel

import androidx.compose.ui.Modifier
import app.help.Block

/** One handbook block ([HelpBlockViews.HelpBlock]) under the name ComposableSwitchLambda (case 9) restarts. */
fun HelpScreen(block: Block, modifier: Modifier?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    HelpBlockViews.HelpBlock(block, modifier ?: Modifier)
