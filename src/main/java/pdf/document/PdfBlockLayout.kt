/*
 * Draws the letterhead and the fixed-size content blocks of a block-based PDF page onto a
 * TextCanvas, in PDF points on a 595 by 842 page. drawHeader and renderBlock both return the next
 * vertical cursor, so callers feed each result into the next call. drawHeader comes first on a
 * page because its result is where block content starts. renderBlock returns null instead of a
 * cursor when a block would pass PAGE_BOTTOM, leaving the caller to open a new page and retry.
 * scaleBitmap keeps pictures within a height limit for image and signature blocks.
 */
package pdf.document

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.format.Formats
import pdf.canvas.TextCanvas
import java.io.File
import kotlin.math.max

/**
 * Layout-Logik fuer blockbasierte PDFs. Hier sind Seitenaufbau, Briefkopf und die Umsetzung
 * der vordefinierten Dokumentbloecke zusammengefasst.
 */
class PdfBlockLayout {
    companion object {
        const val PAGE_WIDTH = 595
        const val PAGE_HEIGHT = 842
        const val PAGE_MARGIN = 42f
        /**
         * Lowest baseline that blocks may reach; the strip below it is left for the footer line.
         */
        const val PAGE_BOTTOM = 796f
        const val BASE_LINE_HEIGHT = 16f
        /**
         * Width between the two margins is 595 - 2 * 42 = 511 points, and half of it, 255.5,
         * splits the letterhead into sender and recipient columns.
         */
        private const val CONTENT_WIDTH = PAGE_WIDTH - (PAGE_MARGIN * 2)
        private const val HEADER_COLUMN_WIDTH = CONTENT_WIDTH / 2
    }

    /**
     * Zeichnet den Briefkopf (Titel und Subtitle; auf der ersten Seite zusaetzlich Absender,
     * Empfaenger und optionales Logo).
     */
    fun drawHeader(textCanvas: TextCanvas, content: PdfDocumentContent, isFirstPage: Boolean): Float {
        // The title baseline sits at 66. With a subtitle the cursor moves to 83 for the subtitle
        // baseline; without one it stays at 66.
        var y = 50f
        textCanvas.drawText(content.title, PAGE_MARGIN, y + 16f, 20f, bold = true, content.accentColor)
        y += if (content.subtitle.isBlank()) 16f else 33f
        if (content.subtitle.isNotBlank()) {
            textCanvas.drawText(content.subtitle, PAGE_MARGIN, y, 11f, bold = false, Color.DKGRAY)
        }
        val lineColor = content.accentColor

        // Follow-up pages only repeat title and subtitle. The rule sits 12 points lower and
        // content starts 16 below it, e.g. a rule at 83 + 12 = 95 and 111 returned.
        if (!isFirstPage) {
            y += 12f
            textCanvas.drawRule(y, y, 1.5f, lineColor)
            y += 16f
            return y
        }

        // Das Logo erscheint nur im Briefkopf der ersten Seite, rechtsbuendig.
        val logoPath = content.logoPath.trim()
        // A missing file, or one BitmapFactory cannot decode, leaves bitmap null, so the logo is
        // left out without an error.
        val bitmap = if (logoPath.isNotBlank()) {
            val file = File(logoPath)
            if (file.exists()) {
                BitmapFactory.decodeFile(logoPath)
            } else {
                null
            }
        } else {
            null
        }

        var headerBottom = y
        bitmap?.let { source ->
            val maxSize = 150
            val maxHeight = 36
            // Example: a 300 x 60 logo gets ratio min(150/300, 36/60) = 0.5 and is drawn at 150 x
            // 30. The smaller factor keeps both limits, and coerceAtLeast(1) stops a very thin
            // image from collapsing to zero pixels.
            val needsScale = source.width > maxSize || source.height > maxHeight
            val logo = if (needsScale) {
                val ratio = minOf(maxSize.toFloat() / source.width, maxHeight.toFloat() / source.height)
                val targetWidth = (source.width * ratio).toInt().coerceAtLeast(1)
                val targetHeight = (source.height * ratio).toInt().coerceAtLeast(1)
                Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
            } else {
                source
            }
            // Right-aligned at the right margin with its bottom edge on y = 70, so the 150 x 30
            // example starts at x = 403 with top = 40.
            val start = PAGE_WIDTH - PAGE_MARGIN - logo.width
            val top = 70f - logo.height
            textCanvas.canvas.drawBitmap(logo, start, top, null)
            // The scaled copy and the source are different bitmaps only when scaling happened;
            // comparing them avoids recycling the same bitmap twice.
            if (logo != source) {
                logo.recycle()
            }
            source.recycle()
            // A logo pushes the address block down to at least 70 + 14 = 84. Without a logo it
            // starts 14 below the subtitle, e.g. 97.
            headerBottom = max(headerBottom, 70f)
        }

        y = headerBottom + 14f

        // x position of the recipient column: 255.5 + 42 + 20 = 317.5.
        val leftTop = HEADER_COLUMN_WIDTH + PAGE_MARGIN + 20f
        // The longer of the two address lists sets the height. With 3 and 2 lines starting at y =
        // 97, the rule lands at 97 + 48 + 2 = 147 and 163 is returned.
        val blocks = max(content.companyLines.size, content.recipientLines.size)
        content.companyLines.forEachIndexed { index, line ->
            textCanvas.drawText(line, PAGE_MARGIN, y + (BASE_LINE_HEIGHT * index), 10f, bold = false, color = Color.BLACK)
        }
        content.recipientLines.forEachIndexed { index, line ->
            textCanvas.drawText(line, leftTop, y + (BASE_LINE_HEIGHT * index), 10f, bold = false, color = Color.BLACK)
        }

        y += (blocks * BASE_LINE_HEIGHT) + 2f
        textCanvas.drawRule(y, y, 1.5f, lineColor)
        y += BASE_LINE_HEIGHT
        return y
    }

    /**
     * Draws one block from cursor top and returns the cursor below it plus a block-specific gap,
     * or null when the block would pass PAGE_BOTTOM. Heading, Paragraph, Image, Signature and
     * Totals check their full height before drawing, so a null from them means nothing was drawn.
     * Element checks row by row. Table leaves the cursor unchanged, and Spacer never returns null.
     */
    fun renderBlock(textCanvas: TextCanvas, block: ContentBlock, top: Float, content: PdfDocumentContent): Float? {
        var cursor = top
        return when (block) {
            is Heading -> {
                // The 13-point heading baseline goes 13 below the cursor, followed by a 10-point
                // gap.
                if (cursor + 13f > PAGE_BOTTOM) return null
                cursor += 13f
                textCanvas.drawText(block.text, PAGE_MARGIN, cursor, 13f, bold = true, color = content.accentColor)
                cursor + 10f
            }
            is Paragraph -> {
                val lines = textCanvas.wrapText(block.text)
                // The paragraph is placed only as a whole. Each line advances the cursor by 16
                // before it is drawn, so 3 lines from 700 end at 748 and 754 is returned.
                if (cursor + (BASE_LINE_HEIGHT * lines.size) > PAGE_BOTTOM) return null
                lines.forEach { line ->
                    cursor += BASE_LINE_HEIGHT
                    textCanvas.drawText(line, PAGE_MARGIN, cursor, 10f, bold = false, color = Color.BLACK)
                }
                cursor + 6f
            }
            is Element -> {
                val left = PAGE_MARGIN
                block.items.forEach { item ->
                    cursor += BASE_LINE_HEIGHT
                    // Checked after advancing, so a row whose baseline would pass PAGE_BOTTOM
                    // returns null with the earlier rows of the same block already drawn.
                    if (cursor > PAGE_BOTTOM) return null
                    textCanvas.drawText(item.first, left, cursor, 10f, bold = false, color = Color.DKGRAY)
                    // Values start 160 points to the right of their labels.
                    textCanvas.drawText(item.second, left + 160f, cursor, 10f, bold = true, color = Color.BLACK)
                }
                cursor + 8f
            }
            is Table -> {
                top
            }
            is Spacer -> {
                // Spacers add their height without a bounds check and never cause a page break.
                cursor + block.height
            }
            is Image -> {
                val imageFile = File(block.path)
                // A missing or undecodable image still reserves 12 points instead of failing.
                if (!imageFile.exists()) {
                    cursor + 12f
                } else {
                    val bitmap = BitmapFactory.decodeFile(block.path)
                    if (bitmap == null) {
                        cursor + 12f
                    } else {
                        // Height is capped at 260 points, so a 520 x 520 picture becomes 260 x
                        // 260. A caption needs 20 more points, making 280 free points below the
                        // cursor in that example.
                        val scaled = scaleBitmap(bitmap, 260)
                        val imageTop = cursor
                        if (imageTop + scaled.height + (if (block.caption.isBlank()) 0f else 20f) > PAGE_BOTTOM) {
                            null
                        } else {
                            textCanvas.canvas.drawBitmap(scaled, PAGE_MARGIN, imageTop, null)
                            // The caption baseline sits 4 + 16 points below the image bottom.
                            cursor = imageTop + scaled.height + 4f
                            if (block.caption.isNotBlank()) {
                                cursor += BASE_LINE_HEIGHT
                                textCanvas.drawText(block.caption, PAGE_MARGIN, cursor, 8.5f, bold = false, color = Color.DKGRAY)
                            }
                            if (scaled != bitmap) {
                                scaled.recycle()
                            }
                            bitmap.recycle()
                            cursor + 10f
                        }
                    }
                }
            }
            is Signature -> {
                val signatureFile = File(block.path)
                // inJustDecodeBounds reads only the image size, so the needed height can be
                // checked before the signature is decoded for drawing. A missing or unreadable
                // file leaves outHeight non-positive and reserves no image space.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                if (signatureFile.exists()) BitmapFactory.decodeFile(block.path, bounds)
                // The reserved height mirrors what is drawn: the image capped at 60 plus 8,
                // optional label and detail lines of 16 each, and the name line that is always
                // printed.
                val imageHeight = if (bounds.outHeight > 0) minOf(bounds.outHeight, 60) + 8f else 0f
                val labelHeight = if (block.label.isNotBlank()) BASE_LINE_HEIGHT else 0f
                val detailHeight = if (block.detail.isNotBlank()) BASE_LINE_HEIGHT else 0f
                if (cursor + labelHeight + imageHeight + BASE_LINE_HEIGHT + detailHeight > PAGE_BOTTOM) return null
                if (block.label.isNotBlank()) {
                    cursor += BASE_LINE_HEIGHT
                    textCanvas.drawText(block.label, PAGE_MARGIN, cursor, 8.5f, bold = true, color = Color.DKGRAY)
                }
                if (signatureFile.exists()) {
                    val bitmap = BitmapFactory.decodeFile(block.path)
                    // If decoding fails although the file exists, the name line follows directly
                    // without image space.
                    if (bitmap == null) {
                        cursor
                    } else {
                        val scaled = scaleBitmap(bitmap, 60)
                        textCanvas.canvas.drawBitmap(scaled, PAGE_MARGIN, cursor + 4f, null)
                        cursor += scaled.height + 8f
                        if (scaled != bitmap) {
                            scaled.recycle()
                        }
                        bitmap.recycle()
                    }
                }
                cursor += BASE_LINE_HEIGHT
                textCanvas.drawText(block.name + " - " + block.timestamp, PAGE_MARGIN, cursor, 8.5f, bold = false, color = Color.DKGRAY)
                if (block.detail.isNotBlank()) {
                    cursor += BASE_LINE_HEIGHT
                    textCanvas.drawText(block.detail, PAGE_MARGIN, cursor, 8.5f, bold = false, color = Color.DKGRAY)
                }
                cursor + 12f
            }
            is Totals -> {
                // Gross is the last row and is set bold at 12 points; net and VAT use 10 points.
                val rows = listOf(
                    Pair(block.netLabel, block.net),
                    Pair(block.vatLabel, block.vat),
                    Pair(block.grossLabel, block.gross)
                )
                val extraHeight = block.additionalLines.size * BASE_LINE_HEIGHT
                // Example: from cursor 600 with two additional lines, the check gives 48 + 32 + 12
                // + 600 = 692. The sums land at baselines 630, 646 and 662, the extra lines at 678
                // and 694, and 704 is returned.
                if (rows.size * BASE_LINE_HEIGHT + extraHeight + 12f + cursor > PAGE_BOTTOM) return null
                var lineTop = cursor + 14f
                rows.forEachIndexed { index, row ->
                    val totalRow = index == rows.lastIndex
                    lineTop += BASE_LINE_HEIGHT
                    // Labels start at x = 333 and formatted amounts at x = 433.
                    textCanvas.drawText(row.first, PAGE_MARGIN + 291f, lineTop, if (totalRow) 12f else 10f, bold = totalRow, color = Color.BLACK)
                    textCanvas.drawText(Formats.formatDecimal(row.second), PAGE_MARGIN + 391f, lineTop, if (totalRow) 12f else 10f, bold = totalRow, color = Color.BLACK)
                }
                block.additionalLines.forEach { line ->
                    lineTop += BASE_LINE_HEIGHT
                    textCanvas.drawText(line, PAGE_MARGIN + 291f, lineTop, 8.5f, bold = false, color = Color.DKGRAY)
                }
                lineTop + 10f
            }
        }
    }

    /**
     * Returns the input itself when it is not taller than maxHeight; otherwise it returns a new,
     * proportionally scaled bitmap, so callers compare references before recycling. Example: 100 x
     * 200 with limit 60 gives ratio 0.3 and 30 x 60.
     */
    private fun scaleBitmap(bitmap: Bitmap, maxHeight: Int): Bitmap {
        if (bitmap.height <= maxHeight) {
            return bitmap
        }
        val ratio = maxHeight.toFloat() / bitmap.height
        val width = max(1, (bitmap.width * ratio).toInt())
        return Bitmap.createScaledBitmap(bitmap, width, maxHeight, true)
    }
}
