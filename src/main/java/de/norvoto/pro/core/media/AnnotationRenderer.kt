/*
 * Renders annotation strokes onto an Android Canvas and can bake them into a JPEG file.
 * drawStrokes walks the document's strokes in list order, so later strokes paint over earlier
 * ones, and picks a drawing routine by each stroke's tool. saveAnnotatedBitmap copies the source
 * into a mutable ARGB_8888 bitmap, runs drawStrokes on it, compresses it to the target file and
 * then recycles the copy. contrastBackground serves only the text branch.
 */
package de.norvoto.pro.core.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import app.files.AnnotationTool
import java.io.File
import java.io.FileOutputStream
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

object AnnotationRenderer {

    fun drawStrokes(canvas: Canvas, document: AnnotationDocument) {
        // Each stroke gets its own Paint, and any stroke that fails isValid is skipped without
        // drawing anything.
        document.strokes.forEach { stroke ->
            if (!stroke.isValid()) return@forEach
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                color = stroke.colorArgb
                // A width below 2 is raised to 2, so a stored width of 0.5 draws at 2 pixels.
                strokeWidth = stroke.widthPx.coerceAtLeast(2f)
            }
            when (stroke.tool) {
                AnnotationTool.FREEHAND -> {
                    if (stroke.points.size < 2) return@forEach
                    val path = Path().apply {
                        moveTo(stroke.points.first().x, stroke.points.first().y)
                        // Freehand joins each pair of consecutive points with a straight segment.
                        stroke.points.drop(1).forEach { lineTo(it.x, it.y) }
                    }
                    canvas.drawPath(path, paint)
                }
                AnnotationTool.LINE -> {
                    if (stroke.points.size < 2) return@forEach
                    // Line and arrow use only the first two points, and any further points are
                    // ignored.
                    val start = stroke.points[0]
                    val end = stroke.points[1]
                    canvas.drawLine(start.x, start.y, end.x, end.y, paint)
                }
                AnnotationTool.ARROW -> {
                    if (stroke.points.size < 2) return@forEach
                    val start = stroke.points[0]
                    val end = stroke.points[1]
                    canvas.drawLine(start.x, start.y, end.x, end.y, paint)
                    // The barb length is three times the stroke width but at least 12, so the
                    // default width of 12 gives 36.
                    val head = max(paint.strokeWidth * 3f, 12f)
                    val angle = atan2((end.y - start.y).toDouble(), (end.x - start.x).toDouble())
                    // Each barb sits 0.3 radians to one side of the shaft and points back from the
                    // end. For a shaft from (0,0) to (100,0) with head 36, the left barb ends near
                    // (65.6, 10.6) and the right barb near (65.6, -10.6).
                    val left = angle - 0.3
                    val right = angle + 0.3
                    val leftX = end.x - (cos(left) * head).toFloat()
                    val leftY = end.y - (sin(left) * head).toFloat()
                    val rightX = end.x - (cos(right) * head).toFloat()
                    val rightY = end.y - (sin(right) * head).toFloat()
                    canvas.drawLine(end.x, end.y, leftX, leftY, paint)
                    canvas.drawLine(end.x, end.y, rightX, rightY, paint)
                }
                AnnotationTool.RECTANGLE -> {
                    if (stroke.points.size < 2) return@forEach
                    val box = AnnotationBounds.fromPoints(stroke.points)
                    canvas.drawRect(RectF(box.left, box.top, box.right, box.bottom), paint)
                }
                AnnotationTool.CIRCLE -> {
                    if (stroke.points.size < 2) return@forEach
                    val box = AnnotationBounds.fromPoints(stroke.points)
                    canvas.drawOval(RectF(box.left, box.top, box.right, box.bottom), paint)
                }
                AnnotationTool.TEXT -> {
                    val origin = stroke.points.firstOrNull() ?: return@forEach
                    val content = stroke.text.trim()
                    if (content.isEmpty()) return@forEach
                    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = stroke.colorArgb
                        // The text size scales with image width but never drops below 24. A width
                        // of 2000 gives 70 and a width of 400 gives 24. When the width is unknown
                        // (zero or less), the size is 32.
                        textSize = if (document.imageWidth <= 0) 32f else max(24f, document.imageWidth * 0.035f)
                        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                        style = Paint.Style.FILL
                    }
                    val bounds = Rect()
                    textPaint.getTextBounds(content, 0, content.length, bounds)
                    val background = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        // The background is black or white, whichever contrasts with the stroke's
                        // RGB, at a fixed alpha of 170, and ignores the stroke's own alpha.
                        color = contrastBackground(stroke.colorArgb)
                        style = Paint.Style.FILL
                    }
                    val pad = 8f
                    // The rounded box covers the measured text bounds plus 8 pixels on every side,
                    // with its inner top-left corner at the origin.
                    canvas.drawRoundRect(
                        RectF(origin.x - pad, origin.y - pad, origin.x + bounds.width() + pad, origin.y + bounds.height() + pad),
                        pad,
                        pad,
                        background,
                    )
                    // The baseline is set one text-height below the origin, so the glyphs hang
                    // down from the anchor point.
                    canvas.drawText(content, origin.x, origin.y + bounds.height(), textPaint)
                }
            }
        }
    }

    private fun contrastBackground(argb: Int): Int {
        // Luma uses 0.299/0.587/0.114 weights. For the default red 0xFFE53935 it is about 108,
        // below 128, so the background is white.
        val luma = 0.299 * Color.red(argb) + 0.587 * Color.green(argb) + 0.114 * Color.blue(argb)
        return if (luma < 128) Color.argb(170, 255, 255, 255) else Color.argb(170, 0, 0, 0)
    }

    fun saveAnnotatedBitmap(
        source: Bitmap,
        document: AnnotationDocument,
        target: File,
    ) {
        target.parentFile?.mkdirs()
        // Drawing goes onto a mutable copy, so the caller's source bitmap stays unchanged.
        val output = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(output)
        drawStrokes(canvas, document)
        FileOutputStream(target).use { stream ->
            output.compress(Bitmap.CompressFormat.JPEG, 75.coerceIn(10, 100), stream)
            stream.flush()
        }
        // Only the copy made here is recycled. The caller's bitmap is left for the caller to
        // manage.
        if (output !== source) {
            output.recycle()
        }
    }
}
