package app.util2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.AccessState
import app.auth.AreaType
import app.auth.SessionViewModel

/**
 * Edit form for a protected [area]: saving is only offered while the area is unlocked,
 * otherwise the content is replaced by a locked card with an unlock dialog.
 */
@Composable
fun EditDialog(
    area: AreaType,
    title: String,
    description: String,
    modifier: Modifier,
    onSave: (() -> Unit)? = null,
    saveEnabled: Boolean = true,
    saveLabel: String = "\u00c4nderungen speichern",
    message: String? = null,
    dialogMessage: String = "",
    isLoading: Boolean = false,
    content: @Composable () -> Unit,
) {
    val accessState = currentAccessState()
    var showUnlock by remember { mutableStateOf(false) }
    val unlocked = accessState.isUnlocked(area)
    // A null save action keeps the dialog from offering save while the area is locked.
    val save = if (unlocked) onSave else null

    SaveChangesDialog(
        title = title,
        description = description,
        modifier = modifier,
        onSave = save,
        saveEnabled = saveEnabled,
        saveLabel = saveLabel,
        message = message,
        dialogMessage = dialogMessage,
    ) {
        // A running load shows a progress bar above the content.
        if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        if (unlocked) {
            content()
        } else {
            // The caller's modifier is already applied to the dialog, so the card uses its
            // default.
            LockedAreaCard(area = area, onUnlock = { showUnlock = true })
        }
    }

    // Placed outside the dialog content so it remains shown after unlocking swaps the card for the
    // form.
    if (showUnlock) {
        UnlockDialog(
            area = area,
            onDismiss = { showUnlock = false },
            onUnlocked = { showUnlock = false },
        )
    }
}

/** Current access state of the session, collected from [SessionViewModel]. */
@Composable
fun currentAccessState(): AccessState {
    val sessionViewModel: SessionViewModel = viewModel()
    // Collection pauses below STARTED, and this value is the last one collected.
    return sessionViewModel.accessState.collectAsStateWithLifecycle().value
}
