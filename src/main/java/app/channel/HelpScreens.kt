/*
 * Builds the "hilfe" screen as one LazyColumn. It shows a header, the handbook's intro blocks, a
 * search field, the share button, the filtered chapters and questions, and then the tutorial
 * catalogue. The search text and the set of expanded ids are remembered state. On every
 * recomposition the lowercased needle is recomputed and both lists are filtered again, so typing
 * narrows them at once. Chapters and questions share one set of open ids, and toggle adds or
 * removes an id. Tapping a tutorial card hands the tutorial's id to onOpenGuide.
 */
package app.channel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.form.TutorialCatalog
import app.forms3.ScreenHeader
import app.help.HelpTips
import app.help.HelpTopics
import app.help.texts
import app.ui.components.SectionCard
import java.util.Locale

/** The route "hilfe": the handbook to look things up (the whole handbook is HandbookScreen, route "handbuch"). */
object HelpScreens {

    /**
     * "hilfe": introduction, search, the whole handbook to share, the chapters and the questions
     * (each opens and closes), then the spoken tutorials; [onOpenGuide] gets a tutorial's id.
     */
    @Composable
    fun HelpScreen(onOpenGuide: (String) -> Unit, modifier: Modifier = Modifier) {
        // HelpTips.tipGroup supplies the intro blocks, the chapters and the questions.
        val handbook = HelpTips.tipGroup
        val query = remember { mutableStateOf("") }
        // Holds the ids of the expanded chapters and questions in one set, so an id present in
        // both lists would open both entries at once.
        val open = remember { mutableStateOf(setOf<String>()) }
        // Lowercasing with Locale.ROOT keeps matching independent of the device language. Trimming
        // makes " Rechnung " search like "rechnung". A blank query gives an empty needle, and then
        // every entry matches.
        val needle = query.value.trim().lowercase(Locale.ROOT)
        // A chapter or question matches when the word stands in its title, summary or any block.
        fun matches(vararg texts: String) = needle.isEmpty() || texts.any { it.lowercase(Locale.ROOT).contains(needle) }
        // A chapter is searched in its title, its summary and the texts() of every block, all
        // spread into the vararg.
        val chapters = handbook.chapters.filter { c -> matches(c.title, c.summary, *c.blocks.flatMap { it.texts() }.toTypedArray()) }
        // Questions have no summary, so only the title and block texts are searched.
        val questions = handbook.questions.filter { q -> matches(q.title, *q.blocks.flatMap { it.texts() }.toTypedArray()) }
        // A new set is assigned rather than the old one changed, so the state write triggers
        // recomposition.
        val toggle = { id: String -> open.value = if (id in open.value) open.value - id else open.value + id }

        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // getValue throws if HelpTopics.byRoute has no "hilfe" entry.
            item(key = "titel") { ScreenHeader("Hilfe", HelpTopics.byRoute.getValue("hilfe").summary) }
            item(key = "einstieg") {
                SectionCard(title = "Bevor du anfängst", subtitle = "Für alle, die zum ersten Mal hier sind") {
                    // The intro blocks are always shown and are not narrowed by the search.
                    handbook.blocks.forEach { HelpBlockViews.HelpBlock(it) }
                }
            }
            item(key = "suche") {
                SectionCard(title = "Suchen") {
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        label = { Text("Stichwort") },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                    )
                }
            }
            item(key = "handbuch") {
                SectionCard(title = "Das ganze Handbuch", subtitle = "Mit Inhaltsverzeichnis, zum Nachschlagen und zum Weitergeben") {
                    ManualShareButton()
                }
            }
            // An empty result shows a notice instead of the list.
            if (chapters.isEmpty()) {
                // The notice quotes the query as typed, not the trimmed needle.
                item(key = "keine-kapitel") { Text("Kein Kapitel zu „${query.value}“.") }
            } else {
                // The "kapitel-" and "frage-" prefixes keep keys distinct between the two lists,
                // because LazyColumn keys must be unique. Stable keys keep each row's expanded
                // state attached to the right entry as the filtered lists change.
                items(chapters.size, key = { "kapitel-" + chapters[it].id }) { i ->
                    SectionItem(chapters[i], chapters[i].id in open.value) { toggle(chapters[i].id) }
                }
            }
            // This heading stays visible even when no question matches.
            item(key = "fragen-titel") { Text("Häufige Fragen", style = MaterialTheme.typography.titleMedium) }
            if (questions.isEmpty()) {
                item(key = "keine-fragen") { Text("Keine Frage zu „${query.value}“.") }
            } else {
                items(questions.size, key = { "frage-" + questions[it].id }) { i ->
                    QuestionItem(questions[i], questions[i].id in open.value) { toggle(questions[i].id) }
                }
            }
            item(key = "anleitungen-titel") { Text("Anleitungen zum Anhören", style = MaterialTheme.typography.titleMedium) }
            // Tutorials are not filtered by the search.
            items(TutorialCatalog.CATALOG) { tutorial ->
                Card(onClick = { onOpenGuide(tutorial.id) }, modifier = Modifier.fillMaxWidth()) {
                    // The SectionCard has empty content and supplies only the title and summary,
                    // while the surrounding Card handles the tap.
                    SectionCard(title = tutorial.title, subtitle = tutorial.summary) {}
                }
            }
        }
    }
}
