/*
 * Shows a searchable list of help topics and opens a topic's destination when its card is tapped.
 * The query text lives in composable state. Each change to it recomputes the filtered list, which
 * feeds a LazyColumn of result cards. showResultCard makes a card clickable only when its topic
 * has a destination. HelpTopicSection forwards to showResultCard with an optional press callback.
 */
package app.collections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.components.SectionCard
import app.help2.HelpTopic
import app.help2.HelpTopics
import java.util.Locale
import ui.lazy.ActionCardContent

object SearchScreens {

    @Composable
    fun searchScreen(
        onOpenDestination: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        var query by remember { mutableStateOf("") }
        // Keyed on query, so the filtering runs again only when the text changes, not on every
        // recomposition.
        val results = remember(query) {
            val all = HelpTopics.topics
            // Input that is empty or only whitespace becomes empty here, so every topic is shown
            // unfiltered.
            val normalized = query.trim().lowercase()
            if (normalized.isEmpty()) {
                all
            } else {
                // A topic matches when the trimmed, lowercased query is a substring of its title,
                // its description or any keyword. For example, "back" matches a title "Backup".
                all.filter { topic ->
                    topic.title.lowercase(Locale.ROOT).contains(normalized) ||
                        topic.description.lowercase(Locale.ROOT).contains(normalized) ||
                        topic.keywords.any { it.lowercase(Locale.ROOT).contains(normalized) }
                }
            }
        }

        Scaffold(
            modifier = modifier,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
        ) { padding ->
            Column(modifier = Modifier.padding(padding).fillMaxSize()) {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    label = { Text("Suchen") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                LazyColumn {
                    items(results) { topic ->
                        showResultCard(
                            topic = topic,
                            onPress = { topic.destination?.let(onOpenDestination) },
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun showResultCard(topic: HelpTopic, onPress: () -> Unit) {
        // Only topics with a destination can be opened.
        val clickable = topic.destination != null
        SectionCard(
            modifier = if (clickable) Modifier.clickable(onClick = onPress) else Modifier,
            content = { ActionCardContent(topic, clickable)() },
        )
    }

    /** [showResultCard] in the compiled form ComposableSwitchLambda (case 18) restarts. */
    @JvmStatic
    @Composable
    fun HelpTopicSection(topic: HelpTopic, onPress: Function0<*>?, composer: androidx.compose.runtime.n_2?, changed: Int) =
        showResultCard(topic) { onPress?.invoke() }
}
