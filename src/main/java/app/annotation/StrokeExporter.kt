/*
 * Exports signature strokes as a fixed 1200x600 PNG with black ink on white. renderStrokesToFile
 * first passes the strokes through normalizeAndScaleStrokes, which fits their bounding box inside
 * a 48 px margin and centres it. It then draws the fitted points with a width scaled by the same
 * factor and writes the file. The result is the file, or null for empty or zero-extent input or
 * when any drawing or writing step throws.
 */
package app.annotation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import java.io.File
import java.io.FileOutputStream

import kotlin.math.min

object StrokeExporter {
    fun renderStrokesToFile(
        outputFile: File,
        strokes: List<SignatureStroke>
    ): File? {
        if (strokes.isEmpty()) return null

        val width = 1200
        val height = 600
        val fitted = normalizeAndScaleStrokes(
            strokes = strokes,
            outputWidth = width,
            outputHeight = height
        )
        // Points sharing one x or one y value end here with null, for example a single dot or a
        // perfectly horizontal line.
        if (fitted.strokes.isEmpty()) return null

        return runCatching {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
            }

            // Ink width follows the fit scale with a 2 px floor: scale 10.08 gives about 60 px,
            // while scale 0.2 gives 2 px.
            paint.strokeWidth = (6f * fitted.scale).coerceAtLeast(2f)

            fitted.strokes.forEach { stroke ->
                val points = stroke.points
                if (points.isEmpty()) return@forEach
                // A one-point stroke has no path segment, so it is drawn as a dot that the round
                // cap widens to the stroke width.
                if (points.size == 1) {
                    canvas.drawPoint(points.first().x, points.first().y, paint)
                    return@forEach
                }
                val path = Path().apply {
                    moveTo(points.first().x, points.first().y)
                    points.drop(1).forEach { point -> lineTo(point.x, point.y) }
                }
                canvas.drawPath(path, paint)
            }

            // Missing parent folders are created first; any failure to write is caught by
            // runCatching and becomes null.
            outputFile.parentFile?.mkdirs()
            FileOutputStream(outputFile).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            // Frees the bitmap's pixels once the PNG has been written.
            bitmap.recycle()

            outputFile
        }.getOrNull()
    }

    private data class FittedStrokes(
        val strokes: List<SignatureStroke>,
        val scale: Float
    )

    // Centers all strokes in the output area with a 48px margin; yields no strokes when they span no area.
    private fun normalizeAndScaleStrokes(
        strokes: List<SignatureStroke>,
        outputWidth: Int,
        outputHeight: Int
    ): FittedStrokes {
        if (strokes.isEmpty()) return FittedStrokes(emptyList(), 1f)

        var minX = Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var maxX = -Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        var hasPoints = false

        strokes.forEach { stroke ->
            stroke.points.forEach { point ->
                if (point.x < minX) minX = point.x
                if (point.x > maxX) maxX = point.x
                if (point.y < minY) minY = point.y
                if (point.y > maxY) maxY = point.y
                hasPoints = true
            }
        }

        if (!hasPoints) {
            minX = 0f
            minY = 0f
            maxX = 0f
            maxY = 0f
        }

        /**
         * A zero width or height returns no strokes, which also covers the no-points case set just
         * above.
         */
        val sourceWidth = (maxX - minX).takeUnless { it <= 0f } ?: return FittedStrokes(emptyList(), 1f)
        val sourceHeight = (maxY - minY).takeUnless { it <= 0f } ?: return FittedStrokes(emptyList(), 1f)
        val padding = 48f
        val targetWidth = (outputWidth - (padding * 2f)).coerceAtLeast(1f)
        val targetHeight = (outputHeight - (padding * 2f)).coerceAtLeast(1f)

        /**
         * Example: a box from (10,20) to (110,70) is 100x50, and the targets are 1104x504, so the
         * scale is min(11.04, 10.08) = 10.08. The box centre (60,45) maps to the output centre
         * (600,300), giving offsets -4.8 and -153.6, so (10,20) lands at (96,48).
         */
        val scale = min(targetWidth / sourceWidth, targetHeight / sourceHeight).coerceAtLeast(0.001f)
        val sourceCenterX = sourceWidth / 2f + minX
        val sourceCenterY = sourceHeight / 2f + minY
        val targetCenterX = outputWidth / 2f
        val targetCenterY = outputHeight / 2f
        val offsetX = targetCenterX - (sourceCenterX * scale)
        val offsetY = targetCenterY - (sourceCenterY * scale)
        val scaled = strokes.map { stroke ->
            SignatureStroke(
                points = stroke.points.map { point ->
                    SignaturePoint(
                        (point.x * scale) + offsetX,
                        (point.y * scale) + offsetY
                    )
                }
            )
        }
        return FittedStrokes(scaled, scale)
    }
}
