package app.ui.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.collections.SearchScreens
import app.help2.HelpTopics
import java.util.Locale

/**
 * The result list of "Wo finde ich was?": the topics whose title, description or a search word
 * holds [text] (all of them for a blank text); a click hands the topic's route to [onItemClick].
 */
@Suppress("UNCHECKED_CAST")
class ItemListContent(private val onItemClick: Function1<*, *>, private val text: String) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val needle = text.trim().lowercase(Locale.ROOT)
        val topics = HelpTopics.topics.filter { topic ->
            needle.isEmpty() || (listOf(topic.title, topic.description) + topic.keywords).any { it.lowercase(Locale.ROOT).contains(needle) }
        }
        scope.items(topics, key = { it.id }) { topic ->
            SearchScreens.showResultCard(topic) { topic.destination?.let { (onItemClick as (String) -> Any?)(it) } }
        }
    }
}
