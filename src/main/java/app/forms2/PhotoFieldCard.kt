/*
 * Lays out one photo field of a form as a padded column: its texts, the camera slot passed in,
 * then up to three buttons. The caller's flags decide which buttons appear, and isEnabled switches
 * all of them on or off together.
 */
package app.forms2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A photo field: label and description, the camera preview slot, and take, pick and remove. */
@Composable
fun PhotoFieldContent(
    label: String,
    description: String,
    existingPhotoDescription: String,
    hasExistingPhoto: Boolean,
    isEnabled: Boolean,
    canPick: Boolean,
    canRemove: Boolean,
    onTakePhoto: () -> Unit,
    onPickPhoto: () -> Unit,
    onRemovePhoto: () -> Unit,
    cameraEvidence: @Composable () -> Unit,
    primaryPhotoButtonText: String,
) {
    // Children are spaced 8 dp apart, and the 16 dp padding sits inside the full width.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, style = MaterialTheme.typography.titleMedium)
        // A blank description is skipped, so no empty line takes up space.
        if (description.isNotBlank()) Text(description, style = MaterialTheme.typography.bodySmall)
        // Shown only when a photo exists and its text isn't blank; with hasExistingPhoto false it
        // is hidden whatever the text.
        if (hasExistingPhoto && existingPhotoDescription.isNotBlank()) Text(existingPhotoDescription)
        // The camera slot is drawn between the texts and the buttons.
        cameraEvidence()
        // While a capture runs isEnabled is false, so no second one can start.
        Button(onClick = onTakePhoto, enabled = isEnabled) { Text(primaryPhotoButtonText) }
        // The pick and remove labels come from shared lambdas in FormScreenSingletons, called with
        // the button's row scope.
        if (canPick) OutlinedButton(onClick = onPickPhoto, enabled = isEnabled) { FormScreenSingletons.lambda1(this, currentComposer, 0) }
        // Remove needs both canRemove and an existing photo, so the button never appears when
        // there is nothing to remove.
        if (canRemove && hasExistingPhoto) TextButton(onClick = onRemovePhoto, enabled = isEnabled) { FormScreenSingletons.lambda2(this, currentComposer, 0) }
    }
}
