/*
 * Spreads a PdfDocumentContent over PdfDocument pages, with at most one page open and cursorY
 * marking where the next block goes. Construction opens the first page and draws the full
 * letterhead, and renderBlock then draws one block at a time at the cursor. Paragraph, Element and
 * Table blocks are split across pages, with tables repeating their header. Other blocks go to
 * PdfBlockLayout and move whole to a new page when they do not fit. pageState links the calls: its
 * open flag guards startPage and finishPage, and its index supplies page numbers.
 */
package pdf.document

import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import pdf.canvas.TextCanvas
import kotlin.math.min

/**
 * Seitenwechsel-Logik. Fertige Seiten wandern direkt in PdfDocument.
 */
internal class PdfPageWriter(
    private val layout: PdfBlockLayout,
    private val document: PdfDocument,
    private val content: PdfDocumentContent,
    private val pageCount: Int
) {
    /**
     * Property initializers run in declaration order, so pageState must exist before startPage
     * runs for currentPage, and the canvas before the first header is drawn.
     */
    val pageState = PageState()
    var currentPage: PdfDocument.Page = startPage()
    var textCanvas = TextCanvas(currentPage.canvas)
    var cursorY = layout.drawHeader(textCanvas, content, isFirstPage = true)

    private fun startPage(): PdfDocument.Page {
        // Only one page may be open at a time; starting another before finishing the current one
        // throws IllegalStateException.
        check(!pageState.isOpen) { "Es ist noch eine Seite offen. Die Seite muss zuerst abgeschlossen werden." }
        pageState.isOpen = true
        // The page size matches PdfBlockLayout's 595 x 842 constants, and the page number is the
        // zero-based pageIndex plus one.
        return document.startPage(PdfDocument.PageInfo.Builder(595, 842, pageState.pageIndex + 1).create())
    }

    /**
     * Closes the current page with its footer, then opens the next one with the short header and
     * resets cursorY to just below it.
     */
    fun newPage() {
        finishPage()
        currentPage = startPage()
        textCanvas = TextCanvas(currentPage.canvas)
        cursorY = layout.drawHeader(textCanvas, content, isFirstPage = false)
    }

    fun finishPage() {
        // Calling this with no open page does nothing, so the last page is not finished twice.
        if (!pageState.isOpen) {
            return
        }
        // The footer is drawn only when the page count passed in is positive, and "von N" is added
        // only when there is more than one page.
        if (pageCount > 0) {
            val pageNumber = pageState.pageIndex + 1
            val footerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = 8.5f
                color = Color.GRAY
            }
            val pageNumberText = if (content.showPageNumbers) {
                if (pageCount > 1) "Seite $pageNumber von $pageCount" else "Seite $pageNumber"
            } else {
                ""
            }
            val pageNumberTextWidth = if (pageNumberText.isBlank()) 0f else footerPaint.measureText(pageNumberText)
            if (content.footerText.isNotBlank()) {
                // Room left for the footer text: the content width of 511 minus the page number
                // and a 20-point gap.
                val footerMaxWidth = (511f - pageNumberTextWidth - 20f)
                // Zu langer Fusszeilentext wird gekuerzt und mit Auslassungszeichen versehen.
                val footerLabel = if (footerMaxWidth <= 0f) {
                    ""
                } else if (footerPaint.measureText(content.footerText) <= footerMaxWidth) {
                    content.footerText
                } else {
                    // Drops one character at a time until the shortened text plus the ellipsis
                    // fits. Trailing spaces are trimmed before the ellipsis, and if not even one
                    // character fits, the footer text is left empty.
                    var length = content.footerText.length
                    while (length > 0 &&
                        footerPaint.measureText(content.footerText.substring(0, length) + "…") > footerMaxWidth
                    ) {
                        length--
                    }
                    if (length > 0) content.footerText.substring(0, length).trimEnd() + "…" else ""
                }
                // Both footer parts share baseline 814, below PAGE_BOTTOM at 796.
                currentPage.canvas.drawText(footerLabel, PdfBlockLayout.PAGE_MARGIN, 814f, footerPaint)
            }
            if (pageNumberText.isNotBlank()) {
                // Right-aligned so the page number ends at x = 553, the right margin.
                currentPage.canvas.drawText(
                    pageNumberText,
                    553f - pageNumberTextWidth,
                    814f,
                    footerPaint
                )
            }
        }
        document.finishPage(currentPage)
        check(pageState.isOpen) { "Es gibt keine offene Seite, die abgeschlossen werden könnte." }
        pageState.isOpen = false
        // Advancing the index after closing gives the next page its number.
        pageState.pageIndex++
    }

    fun renderBlock(block: ContentBlock) {
        when (block) {
            is Paragraph -> {
                val lines = textCanvas.wrapText(block.text)
                if (lines.isEmpty()) {
                    cursorY += 6f
                    return
                }
                var index = 0
                while (index < lines.size) {
                    // Counts whole lines that still fit above PAGE_BOTTOM. From cursorY 700, (796
                    // - 700) / 16 = 6, and since each line advances before drawing, the sixth
                    // lands exactly on 796.
                    val availableLines = ((PdfBlockLayout.PAGE_BOTTOM - cursorY) / PdfBlockLayout.BASE_LINE_HEIGHT).toInt()
                    if (availableLines <= 0) {
                        // continue leaves index untouched, so the same lines are retried on the
                        // fresh page.
                        newPage()
                        continue
                    }
                    val end = min(lines.size, index + availableLines)
                    lines.subList(index, end).forEach { line ->
                        cursorY += PdfBlockLayout.BASE_LINE_HEIGHT
                        textCanvas.drawText(line, PdfBlockLayout.PAGE_MARGIN, cursorY, 10f, bold = false, color = Color.BLACK)
                    }
                    index = end
                    if (index < lines.size) {
                        newPage()
                    }
                }
                // The gap after the block is added on whatever page the block ended.
                cursorY += 6f
            }
            is Element -> {
                if (block.items.isEmpty()) {
                    cursorY += 8f
                    return
                }
                var index = 0
                while (index < block.items.size) {
                    // Rows are split like paragraph lines: each pair is one 16-point row, with the
                    // label at the margin and the value 160 points further right.
                    val availableRows = ((PdfBlockLayout.PAGE_BOTTOM - cursorY) / PdfBlockLayout.BASE_LINE_HEIGHT).toInt()
                    if (availableRows <= 0) {
                        newPage()
                        continue
                    }
                    val end = min(block.items.size, index + availableRows)
                    block.items.subList(index, end).forEach { item ->
                        val label = item.first
                        val value = item.second
                        cursorY += PdfBlockLayout.BASE_LINE_HEIGHT
                        textCanvas.drawText(label, PdfBlockLayout.PAGE_MARGIN, cursorY, 10f, bold = false, color = Color.DKGRAY)
                        textCanvas.drawText(value, PdfBlockLayout.PAGE_MARGIN + 160f, cursorY, 10f, bold = true, color = Color.BLACK)
                    }
                    index = end
                    if (index < block.items.size) {
                        newPage()
                    }
                }
                cursorY += 8f
            }
            is Table -> {
                val contentWidth = PdfBlockLayout.PAGE_WIDTH - (PdfBlockLayout.PAGE_MARGIN * 2)
                val header = block.header
                val columnCount = header.size
                if (columnCount == 0) {
                    return
                }
                // When there is one entry per header cell, columnWidths are percentages of the
                // 511-point content width: [50, 25, 25] gives 255.5, 127.75 and 127.75. Otherwise
                // all columns share the width equally.
                val widths = if (block.columnWidths.size == columnCount) {
                    block.columnWidths.map { it * contentWidth / 100f }
                } else {
                    List(columnCount) { contentWidth / columnCount }
                }
                val rowHeight = 22f
                val rowPadding = 4f
                // A header plus at least one 22-point row must fit; otherwise the table starts on
                // a new page.
                if (rowHeight * 2 + cursorY > PdfBlockLayout.PAGE_BOTTOM) {
                    newPage()
                }
                var remaining = block.rows
                // Each pass draws the header and as many rows as fit, then drops those rows, so
                // the header repeats on every page the table spans. A table without rows draws
                // nothing.
                while (remaining.isNotEmpty()) {
                    val headerTop = cursorY
                    val headerBottom = cursorY + rowHeight
                    val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.rgb(238, 241, 245)
                        style = Paint.Style.FILL
                    }
                    textCanvas.canvas.drawRect(
                        PdfBlockLayout.PAGE_MARGIN,
                        headerTop,
                        553f,
                        headerBottom,
                        headerPaint
                    )
                    var x = PdfBlockLayout.PAGE_MARGIN + rowPadding
                    header.forEachIndexed { idx, headerCell ->
                        textCanvas.drawText(headerCell, x, headerBottom - 6f, 8.5f, bold = true, color = Color.BLACK)
                        x += widths[idx]
                    }
                    cursorY = headerBottom
                    // From cursorY 300 after the header, (796 - 300) / 22 = 22 rows fit on this
                    // page.
                    val rowsPerPage = ((PdfBlockLayout.PAGE_BOTTOM - cursorY) / rowHeight).toInt()
                    if (rowsPerPage <= 0) {
                        newPage()
                        continue
                    }
                    val pageRows = remaining.take(rowsPerPage)
                    pageRows.forEach { row ->
                        val rowTop = cursorY
                        val rowBottom = rowTop + rowHeight
                        var rowX = PdfBlockLayout.PAGE_MARGIN + rowPadding
                        row.forEachIndexed { colIndex, rowCell ->
                            val align = block.rightAlignedColumns.contains(colIndex)
                            // Cells beyond the header's column count fall back to an equal share
                            // of the width.
                            val width = widths.getOrElse(colIndex) { contentWidth / columnCount }
                            if (align) {
                                // The text size is set before measuring so the width matches the
                                // 10-point text drawn next. The text ends 8 points before the
                                // column's right edge and never starts left of the column.
                                textCanvas.paint.textSize = 10f
                                val textWidth = textCanvas.paint.measureText(rowCell)
                                val targetX = (rowX + width - rowPadding * 2 - textWidth).coerceAtLeast(rowX)
                                textCanvas.drawText(rowCell, targetX, rowBottom - 6f, 10f, bold = false, color = Color.BLACK)
                            } else {
                                textCanvas.drawText(rowCell, rowX, rowBottom - 6f, 10f, bold = false, color = Color.BLACK)
                            }
                            rowX += width
                        }
                        cursorY = rowBottom
                        // A thin light-grey rule closes every row.
                        textCanvas.drawRule(cursorY, cursorY, 0.5f, Color.LTGRAY)
                    }
                    remaining = remaining.drop(pageRows.size)
                    if (remaining.isNotEmpty()) {
                        newPage()
                    }
                }
                cursorY += 10f
            }
            else -> {
                // Any other block is drawn whole. If it does not fit, it is retried once on a new
                // page; if it still returns null, it is left out and the cursor stays where it is.
                val next = layout.renderBlock(textCanvas, block, cursorY, content)
                if (next == null) {
                    newPage()
                    cursorY = layout.renderBlock(textCanvas, block, cursorY, content) ?: cursorY
                } else {
                    cursorY = next
                }
            }
        }
    }
}
