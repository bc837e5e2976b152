package app.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.b0_2
import v5.a_2

/**
 * Inhalt der Startseite innerhalb des Scaffolds: eine Liste, die den
 * Innenabstand des Scaffolds übernimmt.
 */
@Composable
internal fun StartScreenBody(
    innerPadding: PaddingValues,
    viewModel: StartViewModel,
    uiState: State<StartUiState>,
    tiles: List<Tile>,
    onOpenCompany: () -> Unit,
    onOpenErststart: () -> Unit,
) {
    // Scaffold padding goes on the list itself so it stays clear of the bars. contentPadding adds
    // 16 dp inside the scroll area, so the first and last items keep their margin while scrolling.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        startScreenItems(viewModel, uiState, tiles, onOpenCompany, onOpenErststart)
    }
}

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
