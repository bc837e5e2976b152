package app.issues

import androidx.compose.runtime.b0_2
import app.channel.QuestionItem
import app.channel.SectionItem
import app.help.HelpChapter
import app.help.HelpQuestion

/**
 * Row of the handbook list as a lowered items content (item scope, index, composer, changed): kind 0
 * a chapter, 1 a question. [expanded] holds the open rows by id; a tap opens or closes the row.
 */
class PhotoEntryBlock(
    private val items: List<*>,
    private val expanded: v0.u_2<String, Boolean>,
    private val query: b0_2<String>,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        if (kind == 0) {
            val chapter = item as HelpChapter
            val open = expanded[chapter.id] == true
            SectionItem(chapter, open) { expanded[chapter.id] = !open }
        } else {
            val question = item as HelpQuestion
            val open = expanded[question.id] == true
            QuestionItem(question, open) { expanded[question.id] = !open }
        }
        return Unit
    }
}
