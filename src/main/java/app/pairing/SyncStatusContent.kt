/*
 * Draws one section of the sync status screen from a SyncUiState snapshot, with kind choosing the
 * section. Both log sections render the same state.logs list with SyncLogItem and differ only in
 * the text shown when the list is empty. The overview section builds its labels from two
 * timestamps and two flags. The conflict section lists state.conflicts without a resolve handler.
 * Nothing here changes state.
 */
package app.pairing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.components.InfoRow
import app.components.StatTile
import app.format.formatTimestamp
import app.sync.settings.SyncUiState

/**
 * Sections of the sync status screen: 0 the master-mode log, 1 the sync overview,
 * 2 the conflicts, anything else the sync log.
 */
@Composable
fun SyncStatusContent(
    state: SyncUiState,
    kind: Int = 0,
) {
    // kind defaults to 0, so a call without it shows the master-mode log. Any value other than 0,
    // 1 or 2 falls through to the sync log.
    when (kind) {
        0 -> {
            // An empty list shows a hint naming the actions that will be logged, instead of an
            // empty section.
            if (state.logs.isEmpty()) {
                Text(
                    "Noch kein Eintrag protokolliert. Sobald der Master-Modus umgeschaltet, ein Gerät gekoppelt oder ein Konflikt entschieden wurde, steht die Aktion hier.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                for (log in state.logs) {
                    SyncLogItem(log, currentComposer, 0)
                }
            }
        }
        1 -> {
            // Each tile gets weight 1f with fill, so the two tiles split the row width equally
            // after the 8.dp gap.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                StatTile(
                    "Letztes Hochladen",
                    formatTimestamp(state.lastUploadAt),
                    Modifier.weight(1f, true),
                    Icons.Filled.CloudDone,
                )
                StatTile(
                    "Letztes Herunterladen",
                    formatTimestamp(state.lastDownloadAt),
                    Modifier.weight(1f, true),
                    Icons.Filled.CloudOff,
                )
            }
            val paired = state.isPaired
            InfoRow(
                "Kopplung",
                if (paired) "Dieses Gerät ist gekoppelt" else "Dieses Gerät ist noch nicht gekoppelt",
                null,
            )
            val autoSync = state.autoSyncEnabled
            // The three labels are exclusive. With autoSync and paired both true, it shows the
            // 30-minute text. With autoSync true and paired false, it shows the missing-token
            // text. With autoSync false, it shows ausgeschaltet whatever the pairing state.
            InfoRow(
                "Automatischer Abgleich",
                if (autoSync && paired) "läuft alle 30 Minuten"
                else if (autoSync) "eingeschaltet - der Token fehlt noch"
                else "ausgeschaltet",
                null,
            )
        }
        2 -> {
            if (state.conflicts.isEmpty()) {
                Text(
                    "Es ist kein Konflikt aufgetreten.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                Text(
                    "Ein Konflikt entsteht, wenn derselbe Datensatz auf zwei Geräten geändert wurde. Der Chef entscheidet ihn auf der Zentrale.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                for (conflict in state.conflicts) {
                    // No resolve callback is passed, which matches the note above that conflicts
                    // are decided on the central device. busy still follows state.isBusy.
                    SyncConflictItem(
                        conflict = conflict,
                        busy = state.isBusy,
                        onResolve = null,
                    )
                }
            }
        }
        else -> {
            // This renders the same way as case 0; only the empty-state text differs, referring to
            // sync runs.
            if (state.logs.isEmpty()) {
                Text(
                    "Noch kein Eintrag protokolliert. Sobald ein Abgleich gelaufen ist, steht das Ergebnis hier.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                for (log in state.logs) {
                    SyncLogItem(log, currentComposer, 0)
                }
            }
        }
    }
}
