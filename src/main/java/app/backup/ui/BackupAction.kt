/*
 * Renders two sections of the backup screen from the BackupUiState read out of the given State on
 * each recomposition: the backups stored on the device and the reminder settings. Nothing is kept
 * here. Every tap, toggle or number edit goes straight to BackupViewModel, and the screen changes
 * only after the view model publishes a new state.
 */
package app.backup.ui

import app.backup.BackupUiState
import app.backup.BackupViewModel
import app.util2.AppNumberField
import app.util2.AppSwitchRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Sicherungen auf dem Gerät, jeweils mit ihren Aktionen. */
@Composable
internal fun BackupListContent(state: State<BackupUiState>, viewModel: BackupViewModel) {
    val uiState = state.value
    if (uiState.backups.isEmpty()) {
        Text(
            "Es liegt noch keine Sicherung auf dem Gerät. Tippe oben auf \"Text-Sicherung erstellen\", um den ersten Sicherungsstand zu erzeugen.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        // Each row's lambdas capture their own backup, so restore, share and delete act on that
        // entry, while the single isBusy flag is passed to every row alike.
        for (backup in uiState.backups) {
            BackupFileRow(
                file = backup,
                isBusy = uiState.isBusy,
                onRestore = { viewModel.restoreBackup(backup) },
                onShare = { viewModel.shareBackup(backup) },
                onDelete = { viewModel.deleteBackup(backup) },
            )
        }
    }
}

@Composable
internal fun BackupReminderContent(state: State<BackupUiState>, viewModel: BackupViewModel) {
    val uiState = state.value
    AppSwitchRow(
        label = "An fällige Sicherung erinnern",
        value = uiState.reminderEnabled,
        onToggle = viewModel::setReminderEnabled,
        helper = "Der Hinweis erscheint, wenn die letzte Sicherung zu lange zurückliegt.",
    )
    // Only the digits of the input are parsed, so "3a0" becomes 30. If nothing parses, because the
    // text is empty or exceeds Int range, the current reminderDays is sent again. That value is
    // read fresh from state.value, not from the uiState captured at composition, so the field
    // cannot be left empty.
    AppNumberField(
        label = "Intervall",
        value = uiState.reminderDays.toString(),
        onValueChange = { value ->
            val days = value.filter { it.isDigit() }.toIntOrNull()
            viewModel.setReminderDays(days ?: state.value.reminderDays)
        },
        helper = "Zwischen 1 und 365 Tagen.",
        suffix = "Tage",
        enabled = uiState.reminderEnabled,
    )
    if (uiState.reminderEnabled) {
        val ageDays = uiState.lastBackupAgeDays
        // The warning shows when no backup exists or when its age has reached the interval. With
        // reminderDays 7, an age of 7 warns and an age of 6 does not.
        if (ageDays == null || ageDays >= uiState.reminderDays) {
            val message = if (uiState.lastBackupAgeDays == null) {
                "Es wurde noch keine Sicherung erstellt. Das sollte zeitnah nachgeholt werden."
            } else {
                "Die letzte Sicherung ist ${uiState.lastBackupAgeDays} Tage alt. Eine neue Sicherung wird alle ${uiState.reminderDays} Tage empfohlen."
            }
            Text(
                message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
