/*
 * Builds the handbook card as a lambda that ignores its three arguments and draws a section card
 * with an open button, a share button and any message held in messageState. Sharing runs in a
 * coroutine, so the click returns at once and the card stays responsive.
 */
package app.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.b0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.issues.ManualShareAction
import app.storage.FileStorage
import app.ui.components.SectionCard
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "handbuch" of the handbook list (app.issues.ManualLazyListContent), in compiled form (item scope,
 * composer, changed): the handbook card; "Handbuch teilen" runs ManualShareAction in [scope], which
 * writes a failure to [messageState].
 */
internal fun StartScreenContent(
    onOpen: () -> Unit, scope: CoroutineScope, storage: FileStorage,
    onShare: (File, String, String, String) -> Unit, messageState: b0_2<String?>,
): (Any?, Any?, Any?) -> Any = { _, _, _ ->
    SectionCard(title = "Das ganze Handbuch", subtitle = "Mit Inhaltsverzeichnis, zum Nachschlagen und zum Weitergeben") {
        // Both buttons take weight 1f, so they split the row's width equally after the 10 dp gap.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlinedButton(onClick = onOpen, modifier = Modifier.weight(1f)) { Text("Handbuch öffnen") }
            // share() is called inside launch, so the click only starts the work in scope.
            Button(onClick = { scope.launch { ManualShareAction(onShare, storage, messageState).share() } }, modifier = Modifier.weight(1f)) {
                Text("Handbuch teilen")
            }
        }
        // A null value hides this line; any text shows in the error colour below the buttons.
        messageState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
    Unit
}
