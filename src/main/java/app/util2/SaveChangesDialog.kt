package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.forms3.ScreenHeader

/**
 * A screen's frame: title, description, an optional message (e.g. the result of the last save),
 * the content and, when [onSave] is given, the save button. ConfirmSaveDialogKt holds the same
 * frame in compiled form.
 */
@Composable
fun SaveChangesDialog(
    title: String,
    description: String,
    modifier: Modifier,
    onSave: (() -> Unit)? = null,
    saveEnabled: Boolean = true,
    saveLabel: String = "\u00c4nderungen speichern",
    message: String?,
    dialogMessage: String = "",
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ScreenHeader(title, description)
        if (dialogMessage.isNotBlank()) Text(dialogMessage, style = MaterialTheme.typography.titleMedium)
        if (!message.isNullOrBlank()) Text(message, color = MaterialTheme.colorScheme.primary)
        content()
        if (onSave != null) {
            Button(onClick = onSave, enabled = saveEnabled, modifier = Modifier.fillMaxWidth()) { Text(saveLabel) }
        }
    }
}
