/*
 * Lists, as tappable cards under a "Mehr" heading, the destinations whose placement is
 * Element.MORE. Each tap passes the destination's route to onNavigate, so navigation itself is
 * left to the caller.
 */
package app.channel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.export.sheets.Destination
import app.export.sheets.Element

object MoreScreens {
    /**
     * "Mehr": every area without a tab in the bottom bar, in the order of Destination. A tap opens
     * the area; areas behind the admin PIN lock themselves (AreaGate).
     */
    @Composable
    fun MoreScreen(onNavigate: (String) -> Unit, modifier: Modifier = Modifier) {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item { Text("Mehr", style = MaterialTheme.typography.headlineSmall) }
            // The list is filtered on each recomposition and keeps the declaration order of
            // Destination.entries. The items have no key, so they are identified by position.
            items(Destination.entries.filter { it.placement == Element.MORE }) { destination ->
                Card(onClick = { onNavigate(destination.route) }, modifier = Modifier.fillMaxWidth()) {
                    // Only the label is shown, and the route stays hidden.
                    Text(destination.label, modifier = Modifier.padding(16.dp))
                }
            }
        }
    }
}
