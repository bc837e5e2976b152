package app.ui.screens

import android.graphics.Bitmap
import app.files.AnnotationTool
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.media.AnnotationDocument

/**
 * Screen state; imageWidth and imageHeight stay 0 until a photo has loaded. The default color
 * 0xFFE53935 is the first entry in colors.
 */
data class MediaAnnotationUiState(
    val attachment: MediaAttachmentEntity?,
    val bitmap: Bitmap?,
    val imageWidth: Int,
    val imageHeight: Int,
    val document: AnnotationDocument,
    val tool: AnnotationTool,
    val colorArgb: Int,
    val strokeWidthPx: Float,
    val isBusy: Boolean,
    val isSaved: Boolean,
    val message: String,
    val error: String,
) {
    /** Standardfarben als ARGB-Werte. */
    val colors = listOf(
        0xFFE53935.toInt(), 
        0xFFFB8C00.toInt(), 
        0xFF43A047.toInt(), 
        0xFF1E88E5.toInt(), 
        0xFFFDFCFA.toInt(), 
        0xFF1A1C1E.toInt(), 
    )

    /** Alle verfügbaren Werkzeuge. */
    val strokeStyle = AnnotationTool.entries

    /**
     * Pixel widths offered for selection; the default 12f is one of them.
     */
    val strokeWidths = listOf(4f, 8f, 12f, 20f)
}
