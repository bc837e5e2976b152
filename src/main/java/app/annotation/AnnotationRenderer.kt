/*
 * Draws and edits image annotations in Compose. AnnotationOverlay fits a bitmap inside its canvas
 * and maps pointer positions back to image pixels with toAnnotationPoint. It keeps the gesture in
 * progress in remembered state as a live preview, and passes finished strokes or text anchor
 * points to the caller's callbacks. The overlay never changes the document itself, so a saved
 * stroke appears only once the caller passes in a document that contains it. StrokeLayer does the
 * same for signature ink, working in plain canvas pixels. The @JvmStatic entries take untyped
 * callbacks plus a composer and change mask, and wrap the composables here in restartGroup calls.
 */
package app.annotation

import android.graphics.Bitmap

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

import app.files.AnnotationTool
import app.theme.AppColors
import app.util2.LoweredCallback
import app.util2.restartGroup

import de.norvoto.pro.core.media.AnnotationDocument
import de.norvoto.pro.core.media.AnnotationPoint
import de.norvoto.pro.core.media.AnnotationStroke

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

object AnnotationRenderer {
    // Maps a pointer position on the canvas back to image coordinates, clamped to the image bounds.
    private fun toAnnotationPoint(
        offsetX: Float,
        offsetY: Float,
        contentWidth: Int,
        contentScale: Float,
        contentHeight: Int,
        position: Offset
    ): AnnotationPoint {
        // The letterbox offset is removed first, then the scale is undone, since scaleX works out
        // to 1 / contentScale. Example: offsetX 250, contentScale 0.25 and pointer x 300 give px
        // 50, which maps to image x 200; the result is then clamped to 0..contentWidth.
        val px = position.x - offsetX
        val py = position.y - offsetY
        val drawWidth = contentWidth * contentScale
        val drawHeight = contentScale * contentHeight
        // A zero or negative drawn size falls back to a factor of 1, so a zero scale never divides
        // by zero.
        val scaleX = if (drawWidth <= 0f) 1f else contentWidth.toFloat() / drawWidth
        val scaleY = if (drawHeight <= 0f) 1f else contentHeight.toFloat() / drawHeight
        return AnnotationPoint(
            x = (px * scaleX).coerceIn(0f, contentWidth.toFloat()),
            y = (py * scaleY).coerceIn(0f, contentHeight.toFloat())
        )
    }

    // The lowered form the compiled-form pointer callbacks call: the position is Offset's packed
    // long (x in the high, y in the low 32 bits).
    @JvmStatic
    fun toAnnotationPoint(offsetX: Float, offsetY: Float, contentWidth: Int, contentScale: Float, contentHeight: Int, position: Long): AnnotationPoint =
        toAnnotationPoint(offsetX, offsetY, contentWidth, contentScale, contentHeight, Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())))

    // The lowered entries the compiled-form callers use: the arguments in order, then (composer,
    // changed). The stand-in composer is the current one, so they run the composables below.
    @JvmStatic
    fun drawAnnotationOverlay(
        contentBitmap: Bitmap?, contentWidth: Int, contentHeight: Int, document: AnnotationDocument, tool: AnnotationTool,
        strokeColor: Int, lineWidth: Float, onStrokeFinished: (Any?) -> Any?, onTextPointRequested: (Any?) -> Any?,
        modifier: app.ui.ButtonStyle, composer: Any?, changed: Int,
    ) = restartGroup(composer, -2006415185, {
        AnnotationOverlay(
            contentBitmap!!, contentWidth, contentHeight, document, tool, strokeColor, lineWidth,
            { onStrokeFinished(it) }, { onTextPointRequested(it) }, modifier,
        )
    }) {
        AnnotationCanvasContent(contentBitmap, contentWidth, contentHeight, document, tool, strokeColor, lineWidth,
            LoweredCallback(onStrokeFinished), LoweredCallback(onTextPointRequested), modifier, changed)
    }

    // The width and colour come without their default mask: 0 stands for the default.
    @JvmStatic
    fun drawStrokeLayer(strokes: List<*>, onStrokesChange: (Any?) -> Any?, modifier: app.ui.ButtonStyle, lineWidth: Float, color: Long, composer: Any?, changed: Int) =
        restartGroup(composer, 1473009383, {
            // Negative widths also fall back, so lineWidth 0f or -1f becomes 5f. The list is
            // filtered, so only SignatureStroke items reach StrokeLayer.
            StrokeLayer(
                strokes.filterIsInstance<SignatureStroke>(), { onStrokesChange(it) }, modifier,
                if (lineWidth > 0f) lineWidth else 5f, if (color != 0L) Color(color) else AppColors.SignatureInk,
            )
        }) { AnnotationOverlayContent(strokes, LoweredCallback(onStrokesChange), modifier, lineWidth, color, changed) }

    /**
     * Forwards every argument unchanged to drawStrokeLayer.
     */
    @JvmStatic
    fun StrokeCanvas(strokes: List<*>, onStrokesChange: (Any?) -> Any?, modifier: app.ui.ButtonStyle, lineWidth: Float, color: Long, composer: Any?, changed: Int) =
        drawStrokeLayer(strokes, onStrokesChange, modifier, lineWidth, color, composer, changed)

    /**
     * Strokes live in image pixels rather than screen pixels, so the same document draws correctly
     * at any canvas size.
     */
    @Composable
    fun AnnotationOverlay(
        contentBitmap: Bitmap,
        contentWidth: Int,
        contentHeight: Int,
        document: AnnotationDocument,
        tool: AnnotationTool,
        strokeColor: Int,
        lineWidth: Float,
        onStrokeFinished: (AnnotationStroke) -> Unit,
        onTextPointRequested: (AnnotationPoint) -> Unit,
        modifier: Modifier
    ) {
        // The canvas size starts at zero, so the first frame uses scale 1 and no offset until
        // onSizeChanged reports a size and triggers recomposition.
        var imageSize by remember { mutableStateOf(IntSize.Zero) }
        // Holds the points of the drag in progress, in image coordinates; the list is empty when
        // no drag is active.
        val partialPoints = remember { mutableStateOf<List<AnnotationPoint>>(emptyList()) }
        // This is a fit-inside scale, where the smaller ratio keeps the whole image visible.
        // Example: canvas 1000x500 and image 2000x2000 give min(0.5, 0.25) = 0.25.
        val scaleFactor = if (imageSize.width > 0 && imageSize.height > 0 && contentWidth > 0 && contentHeight > 0) {
            minOf(
                imageSize.width.toFloat() / contentWidth,
                imageSize.height.toFloat() / contentHeight
            )
        } else 1f

        val drawWidth = contentWidth * scaleFactor
        val drawHeight = contentHeight * scaleFactor
        // Centres the scaled image. With the example above, drawWidth is 500, so offsetX is (1000
        // - 500) / 2 = 250 and offsetY is (500 - 500) / 2 = 0.
        val offsetX = if (imageSize.width > 0 && contentWidth > 0) (imageSize.width - drawWidth) / 2f else 0f
        val offsetY = if (imageSize.height > 0 && contentHeight > 0) (imageSize.height - drawHeight) / 2f else 0f

        // The in-progress stroke is appended to a copy of document for drawing only; the document
        // passed in stays as it is.
        val previewDocument = run {
            val previewPoints = partialPoints.value
            // With no gesture in progress, the document is drawn exactly as given.
            if (previewPoints.isEmpty()) return@run document

            val previewStroke = when (tool) {
                AnnotationTool.FREEHAND -> {
                    AnnotationStroke(
                        tool = AnnotationTool.FREEHAND,
                        points = previewPoints,
                        colorArgb = strokeColor,
                        widthPx = lineWidth,
                        ""
                    )
                }
                else -> {
                    // Shape tools use only the first and latest point, and need two before any
                    // preview appears.
                    if (previewPoints.size >= 2) {
                        AnnotationStroke(
                            tool = tool,
                            points = listOf(previewPoints.first(), previewPoints.last()),
                            colorArgb = strokeColor,
                            widthPx = lineWidth,
                            ""
                        )
                    } else null
                }
            }

            if (previewStroke != null) document.copy(strokes = document.strokes + previewStroke) else document
        }

        // onSizeChanged feeds imageSize. pointerInput is keyed on every value its gesture lambdas
        // capture, so the detector restarts with fresh offsets and scale after a resize or a tool
        // change instead of mapping with stale numbers.
        Canvas(
            modifier = modifier
                .onSizeChanged { imageSize = it }
                .pointerInput(tool, strokeColor, lineWidth, contentWidth, contentHeight, scaleFactor, offsetX, offsetY) {
                    // The TEXT tool uses taps and never builds strokes; the tapped image point
                    // goes to onTextPointRequested.
                    if (tool == AnnotationTool.TEXT) {
                        detectTapGestures { offset ->
                            val ap = toAnnotationPoint(
                                offsetX, offsetY, contentWidth, scaleFactor, contentHeight, offset
                            )
                            onTextPointRequested(ap)
                        }
                    } else {
                        detectDragGestures(
                            onDragStart = { offset ->
                                val ap = toAnnotationPoint(
                                    offsetX, offsetY, contentWidth, scaleFactor, contentHeight, offset
                                )
                                partialPoints.value = listOf(ap)
                            },
                            onDrag = { change, _ ->
                                val ap = toAnnotationPoint(
                                    offsetX, offsetY, contentWidth, scaleFactor, contentHeight, change.position
                                )
                                val points = partialPoints.value
                                partialPoints.value = when (tool) {
                                    // Freehand keeps every sample. Other tools keep the first
                                    // point and replace the second on each move, so their list
                                    // holds at most two points.
                                    AnnotationTool.FREEHAND -> points + ap
                                    else -> listOf(points.firstOrNull() ?: ap, ap)
                                }
                            },
                            onDragEnd = {
                                val points = partialPoints.value
                                if (points.isNotEmpty()) {
                                    // Tools outside these branches, and shapes with fewer than two
                                    // points, yield null, and then nothing is reported.
                                    val stroke = when (tool) {
                                        AnnotationTool.FREEHAND -> {
                                            AnnotationStroke(
                                                tool = AnnotationTool.FREEHAND,
                                                points = points,
                                                colorArgb = strokeColor,
                                                widthPx = lineWidth,
                                                ""
                                            )
                                        }
                                        AnnotationTool.LINE, AnnotationTool.ARROW, AnnotationTool.RECTANGLE, AnnotationTool.CIRCLE -> {
                                            if (points.size >= 2) {
                                                AnnotationStroke(
                                                    tool = tool,
                                                    points = listOf(points.first(), points.last()),
                                                    colorArgb = strokeColor,
                                                    widthPx = lineWidth,
                                                    ""
                                                )
                                            } else null
                                        }
                                        else -> null
                                    }
                                    // The preview is cleared only when a stroke was built, and
                                    // before the callback runs. This keeps the stroke from showing
                                    // both as preview and as saved once the caller's document
                                    // includes it.
                                    if (stroke != null) {
                                        partialPoints.value = emptyList()
                                        onStrokeFinished(stroke)
                                    }
                                }
                            },
                            onDragCancel = {
                                partialPoints.value = emptyList()
                            }
                        )
                    }
                }
        ) {
            val imageBitmap = contentBitmap.asImageBitmap()
            // The destination offset and size are truncated to whole pixels, while the strokes
            // below use the exact float transform.
            drawImage(
                image = imageBitmap,
                dstOffset = androidx.compose.ui.unit.IntOffset(offsetX.toInt(), offsetY.toInt()),
                dstSize = androidx.compose.ui.unit.IntSize((contentWidth * scaleFactor).toInt(), (contentHeight * scaleFactor).toInt())
            )

            // Translating and then scaling maps an image point p to offset + scaleFactor * p on
            // screen. This is the exact inverse of toAnnotationPoint, so stored points land back
            // where they were drawn.
            withTransform({
                translate(left = offsetX, top = offsetY)
                scale(scaleX = scaleFactor, scaleY = scaleFactor, pivot = Offset.Zero)
            }) {
                val currentDoc = previewDocument
                currentDoc.strokes.forEach { stroke ->
                    val color = Color(stroke.colorArgb)
                    val points = stroke.points
                    if (points.isEmpty()) return@forEach

                    when (stroke.tool) {
                        AnnotationTool.FREEHAND -> {
                            val path = Path().apply {
                                moveTo(points.first().x, points.first().y)
                                points.drop(1).forEach { lineTo(it.x, it.y) }
                            }
                            // Dividing widthPx by scaleFactor cancels the transform's scale, so
                            // widths stay in screen pixels. Example: widthPx 4 at scale 0.25
                            // becomes 16 image units, which are drawn 4 px wide.
                            drawPath(path, color, style = Stroke(width = stroke.widthPx / scaleFactor, cap = androidx.compose.ui.graphics.StrokeCap.Round, join = androidx.compose.ui.graphics.StrokeJoin.Round))
                        }
                        AnnotationTool.LINE -> {
                            if (points.size >= 2) {
                                drawLine(color, Offset(points[0].x, points[0].y), Offset(points[1].x, points[1].y), strokeWidth = stroke.widthPx / scaleFactor, cap = androidx.compose.ui.graphics.StrokeCap.Round)
                            }
                        }
                        AnnotationTool.ARROW -> {
                            if (points.size >= 2) {
                                val start = Offset(points[0].x, points[0].y)
                                val end = Offset(points[1].x, points[1].y)
                                drawLine(color, start, end, strokeWidth = stroke.widthPx / scaleFactor, cap = androidx.compose.ui.graphics.StrokeCap.Round)
                                // The head is two lines, each 12 screen pixels long, leaving the
                                // tip at 0.5 radians either side of the shaft's reversed
                                // direction.
                                val angle = Math.atan2((end.y - start.y).toDouble(), (end.x - start.x).toDouble()).toFloat()
                                val arrowLength = 12f / scaleFactor
                                val arrowAngle = 0.5f
                                drawLine(color, end, Offset(end.x - arrowLength * cos(angle - arrowAngle), end.y - arrowLength * sin(angle - arrowAngle)), strokeWidth = stroke.widthPx / scaleFactor)
                                drawLine(color, end, Offset(end.x - arrowLength * cos(angle + arrowAngle), end.y - arrowLength * sin(angle + arrowAngle)), strokeWidth = stroke.widthPx / scaleFactor)
                            }
                        }
                        AnnotationTool.RECTANGLE -> {
                            if (points.size >= 2) {
                                // The two points are opposite corners in any order; min and abs
                                // turn them into a top-left corner and a positive size.
                                drawRect(color, Offset(minOf(points[0].x, points[1].x), minOf(points[0].y, points[1].y)), Size(abs(points[1].x - points[0].x), abs(points[1].y - points[0].y)), style = Stroke(width = stroke.widthPx / scaleFactor))
                            }
                        }
                        AnnotationTool.CIRCLE -> {
                            if (points.size >= 2) {
                                // The oval is inscribed in the same box the rectangle branch
                                // builds.
                                drawOval(color, Offset(minOf(points[0].x, points[1].x), minOf(points[0].y, points[1].y)), Size(abs(points[1].x - points[0].x), abs(points[1].y - points[0].y)), style = Stroke(width = stroke.widthPx / scaleFactor))
                            }
                        }
                        else -> {}
                    }
                }

                // Text is drawn after every shape, so it sits on top whatever its position in the
                // stroke list.
                currentDoc.strokes.filter { it.tool == AnnotationTool.TEXT && it.points.isNotEmpty() }.forEach { text ->
                    drawIntoCanvas {
                        it.nativeCanvas.apply {
                            // The native canvas runs under the same transform, so textSize is in
                            // image pixels. Example: imageWidth 2000 gives 70, while imageWidth
                            // 400 gives 14, which is raised to the minimum of 24.
                            val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                                this.color = text.colorArgb
                                // The same size as on the saved copy (core.media.AnnotationRenderer).
                                textSize = if (currentDoc.imageWidth <= 0) 32f else maxOf(24f, currentDoc.imageWidth * 0.035f)
                                typeface = android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD)
                            }
                            // Each line's baseline sits textSize below the anchor, plus one
                            // fontSpacing per earlier line, so the anchor marks the top-left of
                            // the text block.
                            val lines = text.text.split("\n")
                            val lineHeight = paint.fontSpacing
                            lines.forEachIndexed { index, line ->
                                drawText(line, text.points[0].x, text.points[0].y + paint.textSize + index * lineHeight, paint)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects signature strokes in canvas pixels over the signature background. It keeps only the
     * stroke in progress and reports the whole new list through onStrokesChange.
     */
    @Composable
    fun StrokeLayer(
        strokes: List<SignatureStroke>,
        onStrokesChange: (List<SignatureStroke>) -> Unit,
        modifier: Modifier,
        lineWidth: Float = 5f,
        color: Color = AppColors.SignatureInk
    ) {
        val pendingStroke = remember { mutableStateOf<List<SignaturePoint>>(emptyList()) }
        // The pending stroke is appended for drawing only, as in the annotation preview.
        val allStrokes = if (pendingStroke.value.isNotEmpty()) {
            strokes + SignatureStroke(pendingStroke.value)
        } else {
            strokes
        }
        Canvas(
            modifier = modifier
                .background(AppColors.SignatureBackground)
                .pointerInput(lineWidth, strokes) {
                    // strokes is a pointerInput key, so onDragEnd appends to the current list
                    // rather than to the one captured when the detector started.
                    detectDragGestures(
                        onDragStart = { offset ->
                            pendingStroke.value = listOf(SignaturePoint(offset.x, offset.y))
                        },
                        onDrag = { change, _ ->
                            val points = pendingStroke.value
                            pendingStroke.value = points + SignaturePoint(
                                change.position.x,
                                change.position.y
                            )
                        },
                        onDragEnd = {
                            val points = pendingStroke.value
                            if (points.isNotEmpty()) {
                                // Emits the old list plus the new stroke and then clears the
                                // pending one; the drawn strokes change only when the caller
                                // passes the new list back.
                                onStrokesChange(strokes + SignatureStroke(points))
                                pendingStroke.value = emptyList()
                            }
                        },
                        onDragCancel = {
                            pendingStroke.value = emptyList()
                        }
                    )
                }
        ) {
            // Every stroke is drawn with the same color and lineWidth, since SignatureStroke
            // stores only points.
            allStrokes.forEach { stroke ->
                val drawPoints = stroke.points
                if (drawPoints.isEmpty()) return@forEach

                val path = Path().apply {
                    moveTo(drawPoints.first().x, drawPoints.first().y)
                    drawPoints.drop(1).forEach { point ->
                        lineTo(point.x, point.y)
                    }
                }
                drawPath(
                    path = path,
                    color = color,
                    style = Stroke(
                        width = lineWidth,
                        cap = androidx.compose.ui.graphics.StrokeCap.Round,
                        join = androidx.compose.ui.graphics.StrokeJoin.Round
                    )
                )
            }
        }
    }
}
