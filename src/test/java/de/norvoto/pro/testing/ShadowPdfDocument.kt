/*
 * Records what is drawn as text on each page and writes it out as a small PDF. startPage hands out
 * a Page whose canvas is a TextCanvas, finishPage keeps that canvas, and writeTo turns the kept
 * canvases into PDF objects. Only finished pages are written, in the order they were finished, and
 * only their drawText calls leave a trace.
 */
package de.norvoto.pro.testing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.OutputStream

/**
 * Stand-in for the PDF renderer under Robolectric, whose android.graphics.pdf.PdfDocument has no
 * natives: each page's canvas records the texts drawn on it, and writeTo() writes a plain PDF
 * (Helvetica, WinAnsi) with those texts at their places. Shapes and images are not drawn.
 * Registered for every test in robolectric.properties.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Each range or array overload cuts out its slice and passes it to the String overload, so
     * every drawn text is stored once as (x, y, textSize to text).
     */
    private class TextCanvas(val info: PdfDocument.PageInfo) : Canvas() {
        val texts = ArrayList<Triple<Float, Float, Pair<Float, String>>>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += Triple(x, y, paint.textSize to text)
        }
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) =
            drawText(text.subSequence(start, end).toString(), x, y, paint)
        override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) =
            drawText(text.substring(start, end), x, y, paint)
        override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) =
            drawText(String(text, index, count), x, y, paint)
        /**
         * Callers that size their layout from the canvas get the page's dimensions.
         */
        override fun getWidth() = info.pageWidth
        override fun getHeight() = info.pageHeight
    }

    private val pages = ArrayList<TextCanvas>()

    @Implementation
    protected fun __constructor__() {
    }

    @Implementation
    protected fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        // Builds the framework Page around a TextCanvas through its declared (Canvas, PageInfo)
        // constructor, made accessible for this call.
        val constructor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(TextCanvas(pageInfo), pageInfo)
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        // The cast holds because every Page handed out by startPage carries a TextCanvas.
        pages += page.canvas as TextCanvas
    }

    @Implementation
    protected fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.info }

    @Implementation
    protected fun close() {
    }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        val objects = ArrayList<String>()
        objects += "<< /Type /Catalog /Pages 2 0 R >>"
        // Catalog, page tree and font are objects 1 to 3, so page i is object 4 + 2i and its
        // content stream is 5 + 2i.
        objects += "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] /Count ${pages.size} >>"
        objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        for (page in pages) {
            val h = page.info.pageHeight
            // Backslashes are escaped before parentheses; otherwise the backslashes added for
            // parentheses would be doubled. Each text gets its own BT/ET block, so Td starts from
            // the page origin. The y value is flipped because canvas y runs down from the top: on
            // an 842-high page, y 100 becomes 742.
            val content = page.texts.joinToString("\n") { (x, y, t) ->
                val escaped = t.second.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
                "BT /F1 ${t.first} Tf $x ${h - y} Td ($escaped) Tj ET"
            }
            // Before this page is added, objects.size is 3 + 2i, so size + 2 names the content
            // stream appended next (5 for the first page).
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${page.info.pageWidth} $h] /Resources << /Font << /F1 3 0 R >> >> /Contents ${objects.size + 2} 0 R >>"
            objects += "<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream"
        }
        val body = StringBuilder("%PDF-1.4\n")
        val offsets = ArrayList<Int>()
        objects.forEachIndexed { i, o ->
            offsets += body.toString().toByteArray(Charsets.ISO_8859_1).size
            body.append("${i + 1} 0 obj\n$o\nendobj\n")
        }
        val xref = body.toString().toByteArray(Charsets.ISO_8859_1).size
        body.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Every entry is exactly 20 bytes, as the xref table requires; entry 0 is the free head
        // written above.
        offsets.forEach { body.append(String.format("%010d 00000 n \n", it)) }
        body.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        // ISO-8859-1 has no euro sign, so € is replaced by the character whose byte is 0x80, the
        // euro in WinAnsiEncoding. Any other character outside Latin-1 becomes one '?' byte, so
        // the lengths counted earlier still match.
        out.write(body.toString().replace('€', '\u0080').toByteArray(Charsets.ISO_8859_1))
    }
}
