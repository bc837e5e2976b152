package de.norvoto.pro.core.media

import app.files.AnnotationTool
import kotlinx.serialization.Serializable

/**
 * 0xFFE53935 is too large for Int, so the literal is a Long, and toInt() keeps the same 32 ARGB
 * bits.
 */
@Serializable
data class AnnotationStroke(
    val tool: AnnotationTool,
    val points: List<AnnotationPoint> = emptyList(),
    val colorArgb: Int = 0xFFE53935.toInt(),
    val widthPx: Float = 12f,
    val text: String = "",
) {
    // Text needs content and an anchor point; every other tool needs at least two points.
    fun isValid(): Boolean = when (tool) {
        AnnotationTool.TEXT -> text.isNotBlank() && points.isNotEmpty()
        else -> points.size >= 2
    }
}
