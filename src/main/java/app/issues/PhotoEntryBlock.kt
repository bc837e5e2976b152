package app.issues

import androidx.compose.runtime.b0_2
import app.channel.QuestionItem
import app.channel.SectionItem
import app.help.HelpChapter
import app.help.HelpQuestion

/**
 * The chapter (kind 0) or question (any other kind) rows of the help list, in compiled form (item
 * scope, index, composer, changed): a row is open while [openIds] maps its id to true, and a tap
 * opens or closes it. The list was filtered by the search word in the third argument. (The help
 * chapter of the same name is app.help.PhotoEntryBlock.)
 */
class PhotoEntryBlock(
    private val items: List<*>,
    private val openIds: v0.u_2<String, Boolean>,
    @Suppress("UNUSED_PARAMETER") query: b0_2<String>,
    private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any {
        val item = items[index as Int]
        val id = if (kind == 0) (item as HelpChapter).id else (item as HelpQuestion).id
        val open = openIds[id] == true
        val toggle: () -> Unit = { openIds[id] = !open }
        if (kind == 0) SectionItem(item as HelpChapter, open, toggle) else QuestionItem(item as HelpQuestion, open, toggle)
        return Unit
    }
}
