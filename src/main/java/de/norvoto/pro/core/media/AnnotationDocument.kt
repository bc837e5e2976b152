package de.norvoto.pro.core.media

import kotlinx.serialization.Serializable

/** A point in image pixel coordinates. */
@Serializable
data class AnnotationPoint(val x: Float, val y: Float)

/** All marks on one photo, stored as the JSON sidecar; the size is the photo's when it was marked. */
@Serializable
data class AnnotationDocument(
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    @JvmField val strokes: List<AnnotationStroke> = emptyList(),
    val caption: String = "",
) {
    companion object {
        /** copy with a default mask, as the compiled-form Java callers call it: a set bit keeps that field. */
        @JvmStatic
        fun copy(d: AnnotationDocument, imageWidth: Int, imageHeight: Int, strokes: List<AnnotationStroke>?, caption: String?, mask: Int) =
            d.copy(
                imageWidth = if (mask and 1 != 0) d.imageWidth else imageWidth,
                imageHeight = if (mask and 2 != 0) d.imageHeight else imageHeight,
                strokes = if (mask and 4 != 0) d.strokes else strokes!!,
                caption = if (mask and 8 != 0) d.caption else caption!!,
            )
    }
}

/** The box spanned by a stroke's points, whichever corner was drawn first. */
data class AnnotationBounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        fun fromPoints(points: List<AnnotationPoint>): AnnotationBounds = AnnotationBounds(
            left = points.minOf { it.x },
            top = points.minOf { it.y },
            right = points.maxOf { it.x },
            bottom = points.maxOf { it.y },
        )
    }
}
