/*
 * Builds one HTML page of the handbook in memory, then writes it as UTF-8 into the directory
 * FileStorage reports for exports. The page starts with the introduction blocks. Next comes a
 * numbered contents list that links to each chapter id and a fixed "fragen" anchor. Then each
 * chapter follows with its italic summary and blocks, and last the questions as h3 entries. A
 * single when over the Block types renders every block; every piece of text passes through esc.
 */
package app.issues

import app.help.Block
import app.help.BulletList
import app.help.CalloutBox
import app.help.HelpTips
import app.help.Paragraph
import app.help.StepList
import app.help.Subheading
import app.help.Summary
import app.help.Table
import app.storage.FileStorage
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * The handbook's HTML writer, run by ManualFileLoader on the IO dispatcher: writes the whole
 * handbook (HelpTips.tipGroup: introduction, table of contents, chapters, questions) to
 * "Benutzerhandbuch.html" in the export folder. Returns null when the file cannot be written.
 */
class TableBlock(
    private val storage: FileStorage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> File? {

    /**
     * Only IOException is caught, so other exceptions from exportDirectory or writeText reach the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope): File? = try {
        // apply returns the File itself, so the caller gets the path of the written page.
        // writeText replaces any earlier file of that name.
        File(storage.exportDirectory(), "Benutzerhandbuch.html").apply { writeText(html(), Charsets.UTF_8) }
    } catch (e: IOException) {
        null
    }

    private fun html(): String = buildString {
        val handbook = HelpTips.tipGroup
        append("<!DOCTYPE html>\n<html lang=\"de\">\n<head>\n<meta charset=\"utf-8\">\n")
        append("<title>Benutzerhandbuch</title>\n</head>\n<body>\n<h1>Benutzerhandbuch</h1>\n")
        handbook.blocks.forEach { block(it) }
        append("<h2>Inhalt</h2>\n<ol>\n")
        // These hrefs must match the h2 ids written below: a chapter with id "start" links as
        // #start to the heading with id="start".
        handbook.chapters.forEach { append("<li><a href=\"#${it.id}\">${esc(it.title)}</a></li>\n") }
        append("<li><a href=\"#fragen\">Häufige Fragen</a></li>\n</ol>\n")
        for (chapter in handbook.chapters) {
            append("<h2 id=\"${chapter.id}\">${esc(chapter.title)}</h2>\n<p><em>${esc(chapter.summary)}</em></p>\n")
            chapter.blocks.forEach { block(it) }
        }
        append("<h2 id=\"fragen\">Häufige Fragen</h2>\n")
        for (question in handbook.questions) {
            append("<h3 id=\"${question.id}\">${esc(question.title)}</h3>\n")
            question.blocks.forEach { block(it) }
        }
        append("</body>\n</html>\n")
    }

    private fun StringBuilder.block(block: Block) {
        // Block is sealed, so a new subtype needs its own branch here as well as in texts().
        when (block) {
            is Paragraph -> append("<p>${esc(block.text)}</p>\n")
            is Subheading -> append("<h3>${esc(block.text)}</h3>\n")
            is Summary -> list("ul", block.points)
            is StepList -> list("ol", block.steps)
            is BulletList -> list("ul", block.items)
            is Table -> {
                // The header row is written even when a table has no rows. A row with fewer cells
                // than the header simply ends early.
                append("<table border=\"1\">\n<tr>")
                block.header.forEach { append("<th>${esc(it)}</th>") }
                append("</tr>\n")
                for (row in block.rows) {
                    append("<tr>")
                    row.forEach { append("<td>${esc(it)}</td>") }
                    append("</tr>\n")
                }
                append("</table>\n")
            }
            is CalloutBox -> append("<blockquote><strong>${block.kind.label}: ${esc(block.title)}</strong><br>${esc(block.text)}</blockquote>\n")
        }
    }

    /**
     * An empty list still writes the opening and closing tags, e.g. "<ul>\n</ul>\n".
     */
    private fun StringBuilder.list(tag: String, entries: List<String>) {
        append("<$tag>\n")
        entries.forEach { append("<li>${esc(it)}</li>\n") }
        // esc replaces & first, so the &lt; and &gt; it adds later are not escaped again. Bold
        // comes last, so its tags survive: "**Speichern** <b>" becomes "<strong>Speichern</strong>
        // &lt;b&gt;". Because the pattern is non-greedy, "**a** und **b**" gives two separate bold
        // pairs.
        append("</$tag>\n")
    }

    /** Escapes the text and turns **words** into bold. */
    private fun esc(text: String): String = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace(Regex("\\*\\*(.+?)\\*\\*"), "<strong>$1</strong>")
}
