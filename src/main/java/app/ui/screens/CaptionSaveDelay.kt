/*
 * Waits 600 ms and then reports the caption's value at that moment, but only if it differed from
 * the attachment's stored caption when called.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import kotlinx.coroutines.delay

suspend fun captionSaveDelay(
    captionState: MutableState<String>,
    attachment: MediaAttachmentEntity,
    onCaptionChanged: (String) -> Unit
) {
    if (captionState.value != attachment.caption) {
        delay(600)
        onCaptionChanged(captionState.value)
    }
}
