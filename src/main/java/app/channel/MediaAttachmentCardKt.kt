/*
 * Renders one media attachment as an editable card: a square thumbnail beside a title, a metadata
 * line and an optional large-file warning, followed by a caption field and action buttons. The
 * caller passes the stored entity and an optional decoded bitmap and gets events back through
 * callbacks. The card itself holds only the caption being typed. When a different attachment (new
 * uuid) appears, the card requests a preview once and reseeds its caption buffer. Each edit that
 * differs from the stored caption is reported back. The trailing overloads accept untyped
 * callbacks, a nullable modifier and composer arguments, and forward them to the typed card or to
 * the preview screen content.
 */
@file:JvmName("MediaAttachmentCardKt")

package app.channel

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.collections.CameraIconProvider
import app.format.Formats
import app.util2.AppTextField
import app.util2.DefaultIconHolder
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.model.MediaType
import java.util.Locale

@Composable
fun renderAttachment(
    entity: MediaAttachmentEntity,
    bitmap: Bitmap?,
    onPreviewRequested: () -> Unit,
    onCaptionChanged: (String) -> Unit,
    onAnnotate: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Local edit buffer. It resets to the stored caption only when a different attachment is shown,
    // so a late stored caption does not replace text that is still being typed.
    var caption by remember(entity.uuid) {
        mutableStateOf(entity.caption)
    }

    // Keyed only on the uuid, so the preview is requested once per attachment and not on every
    // recomposition. The bitmap then arrives through the parameter on a later recomposition.
    LaunchedEffect(entity.uuid) {
        onPreviewRequested()
    }
    // Geänderte Beschriftung speichern.
    LaunchedEffect(entity.uuid, caption) {
        // Restarts on every keystroke because caption is a key. Sending only real differences
        // avoids a save when the buffer still equals the stored text, for example right after a
        // new attachment is shown.
        if (caption != entity.caption) onCaptionChanged(caption)
    }
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Links: Vorschaubild (quadratisch, mit Platzhalter).
            renderThumbnail(entity = entity, bitmap = bitmap)

            // Rechts: Titel, Metadaten und Größenhinweis.
            Column(
                modifier = Modifier.weight(1f, true),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Blank counts as missing, so the title falls back from caption to file name to
                // local path. This reads the stored caption, not the edit buffer, so the title
                // changes only once the saved caption comes back in a new entity.
                val titel = entity.caption.ifBlank { entity.fileName.ifBlank { entity.localPath } }
                Text(
                    text = titel,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge
                )
                // listOfNotNull drops absent parts before joining. An annotated 4000×3000 photo
                // yields "label - date - size - 4000 × 3000 px - markiert"; a video without a
                // duration simply has no time part.
                Text(
                    text = listOfNotNull(
                        entity.mediaType.label,
                        Formats.formatEpochDateTime(entity.createdAt),
                        Formats.formatSize(entity.sizeBytes),
                        if (entity.mediaType == MediaType.VIDEO) {
                            // Only positive durations are shown. For example, 3725000 ms gives
                            // 3725 s, which is 1 h, 2 min and 5 s, printed as "01:02:05". A
                            // missing duration becomes an empty string and then null, so it leaves
                            // the list.
                            entity.durationMs.takeIf { it > 0L }?.let { durationMs ->
                                val draussenSeconds = durationMs.coerceAtLeast(0L) / 1000L
                                val hours = draussenSeconds / 3600L
                                val minutes = (draussenSeconds % 3600L) / 60L
                                val seconds = draussenSeconds % 60L
                                String.format(
                                    locale = Locale.GERMANY,
                                    format = "%02d:%02d:%02d",
                                    hours,
                                    minutes,
                                    seconds
                                )
                            }.orEmpty().ifBlank { null }
                        } else {
                            null
                        },
                        if (entity.width > 0 && entity.height > 0) "${entity.width} × ${entity.height} px" else null,
                        if (!entity.annotatedPath.isNullOrBlank()) "markiert" else null
                    ).joinToString(" - "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The threshold is 15 × 1024 × 1024 = 15728640 bytes. A 20971520-byte file gives
                // "20,0 MB", with a comma because of the German locale. The empty string below the
                // threshold suppresses the warning.
                val dateigroesseHinweis = if (entity.sizeBytes > 15L * 1024L * 1024L) {
                    String.format(
                        locale = Locale.GERMANY,
                        format = "%.1f MB",
                        (entity.sizeBytes.toDouble() / (1024.0 * 1024.0))
                    )
                } else {
                    ""
                }
                if (!dateigroesseHinweis.isBlank()) {
                    Text(
                        text = "Hinweis: Die Datei ist $dateigroesseHinweis groß. Beim Versand im schwachen Netz kann das lange dauern.",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
        // Bound to the local buffer, not the entity, so typing never waits for a save. Each change
        // retriggers the caption effect above.
        AppTextField(
            value = caption,
            onValueChange = { neueBeschriftung ->
                // Text sofort übernehmen.
                caption = neueBeschriftung
            },
            label = "Beschriftung",
            placeholder = "z. B. Heizung im Keller",
            hint = "Was zeigt dieses Bild? Zum Beispiel: Heizung im Keller."
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Marking is offered only for photos; deleting is offered for every media type.
            if (entity.mediaType == MediaType.PHOTO) {
                TextButton(
                    onClick = onAnnotate
                ) {
                    Text("Markieren")
                }
            }
            TextButton(
                onClick = onDelete
            ) {
                Text("Löschen")
            }
        }
    }
}

@Composable
fun renderThumbnail(
    entity: MediaAttachmentEntity,
    bitmap: Bitmap?
) {
    val thumbnailSize = 96.dp
    val form = RoundedCornerShape(10.dp)
    // A fixed 96 dp square with rounded corners. The surfaceVariant background shows behind the
    // placeholder icon and behind any transparent pixels.
    Box(
        modifier =
            Modifier
                .size(thumbnailSize)
                .clip(form)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        contentAlignment = Alignment.Center
    ) {
        // Crop fills the whole square, keeping the aspect ratio and cutting off the overhanging
        // edges.
        if (bitmap != null) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = "Vorschau von ${entity.fileName}",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // Videos get the DefaultIconHolder icon and every other type gets the camera icon. The
            // icon is decorative, so it has no content description.
            Icon(
                imageVector = if (entity.mediaType == MediaType.VIDEO) DefaultIconHolder.icon() else CameraIconProvider.icon(),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}


/** The compiled form ComposableSwitchLambda (case 1) restarts: the thumbnail of one attachment. */
fun MediaAttachmentCard(entity: MediaAttachmentEntity, bitmap: Bitmap?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    renderThumbnail(entity, bitmap)

/** [renderAttachment] in the compiled form (composer and changed flags) its compiled callers use. */
fun renderAttachment(
    entity: MediaAttachmentEntity, bitmap: Bitmap?, onPreviewRequested: Function0<*>, onCaptionChanged: Function1<Any?, *>,
    onAnnotate: Function0<*>, onDelete: Function0<*>, modifier: Modifier?, composer: androidx.compose.runtime.n_2?, changed: Int,
) = app.util2.restartGroup(composer, -1372468416, {
    // Wraps each untyped function object back into a typed lambda and replaces a null modifier
    // with the empty Modifier before calling the typed card.
    renderAttachment(entity, bitmap, { onPreviewRequested() }, { onCaptionChanged(it) }, { onAnnotate() }, { onDelete() }, modifier ?: Modifier)
}) {
    // Passes the same attachment to the preview screen content, wrapping each callback in
    // LoweredCallback and forwarding the changed flags unchanged.
    app.ui.screens.AttachmentPreviewContent(entity, bitmap, app.util2.LoweredCallback(onPreviewRequested), app.util2.LoweredCallback(onCaptionChanged),
        app.util2.LoweredCallback(onAnnotate), app.util2.LoweredCallback(onDelete), (modifier ?: Modifier) as x0.q_2, changed)
}
