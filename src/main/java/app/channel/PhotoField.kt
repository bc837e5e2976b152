/*
 * Draws one photo field as a vertical column: the label, an optional description, a preview when a
 * bitmap is given, the stored file name and a row of action buttons. The field keeps no state of
 * its own. What it shows comes from value and photo, and each button only calls the matching
 * callback, so the caller must pass in new values before anything changes on screen.
 */
package app.channel

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.forms2.FormScreenSingletons
import java.io.File

/** A photo field: its preview and file name, and buttons to take, pick or remove the photo. */
@Composable
fun PhotoField(
    label: String,
    value: String,
    photo: Bitmap?,
    onTakePhoto: () -> Unit,
    onPickPhoto: () -> Unit,
    onRemovePhoto: () -> Unit,
    modifier: Modifier?,
    description: String?,
) {
    // A null modifier falls back to the plain Modifier. The column always fills the width and
    // keeps 4 dp between its parts.
    Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
        if (description != null) {
            Text(text = description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // The preview has a fixed height of 160 dp. ContentScale.Fit scales the whole image into
        // that box without cropping it.
        if (photo != null) {
            Image(
                bitmap = photo.asImageBitmap(), contentDescription = label,
                modifier = Modifier.fillMaxWidth().height(160.dp), contentScale = ContentScale.Fit,
            )
        }
        // The file name shows that a photo is stored even while its preview is still loading.
        if (value.isNotBlank()) Text(text = File(value).name, style = MaterialTheme.typography.bodySmall)
        // The take and pick buttons are always shown. The file name above takes only the last path
        // part, so "/x/photos/a.jpg" shows "a.jpg".
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onTakePhoto) { Text("Foto aufnehmen") }
            TextButton(onClick = onPickPhoto) { FormScreenSingletons.lambda1(this, currentComposer, 0) }
            // The remove button follows value, not photo. A bitmap with a blank value shows a
            // preview but no remove button, and a stored path without a bitmap can still be
            // removed.
            if (value.isNotBlank()) TextButton(onClick = onRemovePhoto) { FormScreenSingletons.lambda2(this, currentComposer, 0) }
        }
    }
}
