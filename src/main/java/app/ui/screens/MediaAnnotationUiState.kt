/*
 * Holds the annotation screen as one immutable value: the loaded attachment and bitmap, image
 * size, stroke document, drawing settings, and busy, saved, message and error fields. The view
 * model produces each change through copy and pushes the new instance into its state flow. The
 * class body also carries fixed choice lists for colors, tools and widths. The companion copy
 * takes every field plus a bit mask that decides, field by field, whether the old value survives.
 */
package app.ui.screens

import android.graphics.Bitmap
import app.files.AnnotationTool
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.media.AnnotationDocument

/**
 * Only the constructor fields take part in equals, hashCode and copy, so the choice lists below
 * are built again for every instance and never compared.
 */
data class MediaAnnotationUiState(
    val attachment: MediaAttachmentEntity?,
    val bitmap: Bitmap?,
    val imageWidth: Int,
    val imageHeight: Int,
    @JvmField val document: AnnotationDocument,
    val tool: AnnotationTool,
    @JvmField val colorArgb: Int,
    @JvmField val strokeWidthPx: Float,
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
     * Stroke width choices in pixels; the view model's starting width of 12f is the third entry.
     */
    val strokeWidths = listOf(4f, 8f, 12f, 20f)

    companion object {
        /** copy with a default mask, as the compiled-form Java callers call it: a set bit keeps that field. */
        @JvmStatic
        fun copy(
            s: MediaAnnotationUiState, attachment: MediaAttachmentEntity?, bitmap: Bitmap?, imageWidth: Int, imageHeight: Int,
            document: AnnotationDocument?, tool: AnnotationTool?, colorArgb: Int, strokeWidthPx: Float, isBusy: Boolean,
            isSaved: Boolean, message: String?, error: String?, mask: Int,
        ): MediaAnnotationUiState {
            // Bit n covers the nth constructor field in order, so mask 3 keeps attachment and
            // bitmap and takes every other field from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // When the bit for document, tool, message or error is clear, the argument must be
            // non-null, because the !! throws a NullPointerException on null.
            return s.copy(
                attachment = if (keep(0)) s.attachment else attachment,
                bitmap = if (keep(1)) s.bitmap else bitmap,
                imageWidth = if (keep(2)) s.imageWidth else imageWidth,
                imageHeight = if (keep(3)) s.imageHeight else imageHeight,
                document = if (keep(4)) s.document else document!!,
                tool = if (keep(5)) s.tool else tool!!,
                colorArgb = if (keep(6)) s.colorArgb else colorArgb,
                strokeWidthPx = if (keep(7)) s.strokeWidthPx else strokeWidthPx,
                isBusy = if (keep(8)) s.isBusy else isBusy,
                isSaved = if (keep(9)) s.isSaved else isSaved,
                message = if (keep(10)) s.message else message!!,
                error = if (keep(11)) s.error else error!!,
            )
        }
    }
}
