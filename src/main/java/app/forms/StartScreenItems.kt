package app.forms

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.b0_2
import v5.a_2

/** The start list's items: header, the first-start card while it is open, one entry per tile. */
internal fun LazyListScope.startScreenItems(
    viewModel: StartViewModel,
    uiState: State<StartUiState>,
    tiles: List<Tile>,
    onOpenCompany: () -> Unit,
    onOpenErststart: () -> Unit,
) {
    TileListContentLambda(viewModel, uiState as b0_2<*>, ArrayList(tiles), callback(onOpenCompany), callback(onOpenErststart))(this as Z.h)
}

private fun callback(action: () -> Unit): a_2 = object : a_2 {
    override fun invoke(): Any = action()
}

/**
 * The start screen's scaffold body (lowered: inner padding, composer, changed): the list of
 * StartScreenBody with the tiles row by row.
 */
internal class StartScreenContent(
    private val viewModel: StartViewModel,
    private val uiState: b0_2<*>,
    private val tiles: List<List<Tile>>,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: Any?, composer: Any?, changed: Any?): Any {
        StartScreenBody(innerPadding as PaddingValues, viewModel, uiState as State<StartUiState>, tiles.flatten(), onPrimary, onSecondary)
        return Unit
    }
}
