package app.channel

import android.graphics.Bitmap
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity

/**
 * The attachment card under the argument names of the report's media section: the card (its
 * "Markieren" opens the preview), then "Öffnen" in another app and, if given, "Exportieren".
 */
@Composable
fun renderAttachment(
    attachment: MediaAttachmentEntity,
    preview: Bitmap?,
    onPreview: () -> Unit,
    onUpdateMetadata: (String) -> Unit,
    onOpenExternal: () -> Unit,
    onDelete: () -> Unit,
    onExport: (() -> Unit)?,
) {
    renderAttachment(attachment, preview, onPreview, onUpdateMetadata, onPreview, onDelete)
    TextButton(onClick = onOpenExternal) { Text("Öffnen") }
    if (onExport != null) TextButton(onClick = onExport) { Text("Exportieren") }
}
