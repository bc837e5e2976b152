package pdf.canvas

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import pdf.document.PdfBlockLayout.Companion.PAGE_MARGIN
import pdf.document.PdfBlockLayout.Companion.PAGE_WIDTH

/**
 * Schreibfläche einer PDF-Seite: Text in Punktgröße, Schnitt und Farbe, waagrechte Linien über die
 * Inhaltsbreite und Zeilenumbruch für Fließtext. [paint] ist der gemeinsame Stift für Text.
 */
class TextCanvas(val canvas: Canvas) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun drawText(text: String, x: Float, y: Float, size: Float, bold: Boolean, color: Int) {
        paint.textSize = size
        paint.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        paint.color = color
        canvas.drawText(text, x, y, paint)
    }

    /** Linie vom linken zum rechten Seitenrand (42 bis 553 pt). */
    fun drawRule(startY: Float, endY: Float, strokeWidth: Float, color: Int) {
        val rulePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.strokeWidth = strokeWidth
            this.color = color
        }
        canvas.drawLine(PAGE_MARGIN, startY, PAGE_WIDTH - PAGE_MARGIN, endY, rulePaint)
    }

    /**
     * Bricht Fließtext (10 pt) an Wortgrenzen auf die Inhaltsbreite um; Zeilenumbrüche im Text
     * bleiben erhalten, überlange Wörter werden zeichenweise getrennt. Leerer Text gibt keine Zeile.
     */
    fun wrapText(text: String, maxWidth: Float = PAGE_WIDTH - 2 * PAGE_MARGIN): List<String> {
        if (text.isBlank()) return emptyList()
        val measure = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10f }
        val lines = mutableListOf<String>()
        for (paragraph in text.trimEnd().lines()) {
            var line = ""
            for (word in paragraph.split(' ').filter { it.isNotEmpty() }) {
                val candidate = if (line.isEmpty()) word else "$line $word"
                if (measure.measureText(candidate) <= maxWidth) {
                    line = candidate
                    continue
                }
                if (line.isNotEmpty()) lines.add(line)
                line = word
                // Ein Wort, das allein nicht passt, wird auf mehrere Zeilen verteilt.
                while (measure.measureText(line) > maxWidth && line.length > 1) {
                    var cut = line.length - 1
                    while (cut > 1 && measure.measureText(line, 0, cut) > maxWidth) cut--
                    lines.add(line.substring(0, cut))
                    line = line.substring(cut)
                }
            }
            lines.add(line)
        }
        return lines
    }
}
