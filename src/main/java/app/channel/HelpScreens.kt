package app.channel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.collections.FileShare
import app.form.TutorialCatalog
import app.forms3.ScreenHeader
import app.help.HelpTips
import app.help.HelpTopics
import app.help.texts
import app.issues.ManualShareAction
import app.storage.FileStorage
import app.ui.components.SectionCard
import kotlinx.coroutines.launch
import java.util.Locale

/** The routes "hilfe" (the handbook to look things up) and "handbuch" (the handbook as a whole). */
object HelpScreens {

    /**
     * "hilfe": introduction, search, the whole handbook to share, the chapters and the questions
     * (each opens and closes), then the spoken tutorials; [onOpenGuide] gets a tutorial's id.
     */
    @Composable
    fun HelpScreen(onOpenGuide: (String) -> Unit, modifier: Modifier = Modifier) {
        val handbook = HelpTips.tipGroup
        val query = remember { mutableStateOf("") }
        val open = remember { mutableStateOf(setOf<String>()) }
        val needle = query.value.trim().lowercase(Locale.ROOT)
        // A chapter or question matches when the word stands in its title, summary or any block.
        fun matches(vararg texts: String) = needle.isEmpty() || texts.any { it.lowercase(Locale.ROOT).contains(needle) }
        val chapters = handbook.chapters.filter { c -> matches(c.title, c.summary, *c.blocks.flatMap { it.texts() }.toTypedArray()) }
        val questions = handbook.questions.filter { q -> matches(q.title, *q.blocks.flatMap { it.texts() }.toTypedArray()) }
        val toggle = { id: String -> open.value = if (id in open.value) open.value - id else open.value + id }

        LazyColumn(
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item(key = "titel") { ScreenHeader("Hilfe", HelpTopics.byRoute.getValue("hilfe").summary) }
            item(key = "einstieg") {
                SectionCard(title = "Bevor du anfängst", subtitle = "Für alle, die zum ersten Mal hier sind") {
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
                    ShareButton()
                }
            }
            if (chapters.isEmpty()) {
                item(key = "keine-kapitel") { Text("Kein Kapitel zu „${query.value}“.") }
            } else {
                items(chapters.size, key = { "kapitel-" + chapters[it].id }) { i ->
                    SectionItem(chapters[i], chapters[i].id in open.value) { toggle(chapters[i].id) }
                }
            }
            item(key = "fragen-titel") { Text("Häufige Fragen", style = MaterialTheme.typography.titleMedium) }
            if (questions.isEmpty()) {
                item(key = "keine-fragen") { Text("Keine Frage zu „${query.value}“.") }
            } else {
                items(questions.size, key = { "frage-" + questions[it].id }) { i ->
                    QuestionItem(questions[i], questions[i].id in open.value) { toggle(questions[i].id) }
                }
            }
            item(key = "anleitungen-titel") { Text("Anleitungen zum Anhören", style = MaterialTheme.typography.titleMedium) }
            items(TutorialCatalog.CATALOG) { tutorial ->
                Card(onClick = { onOpenGuide(tutorial.id) }, modifier = Modifier.fillMaxWidth()) {
                    SectionCard(title = tutorial.title, subtitle = tutorial.summary) {}
                }
            }
        }
    }

    /** "handbuch": the whole handbook to read from start to end, with its contents and the share button. */
    @Composable
    fun ManualScreen(onBack: () -> Unit, modifier: Modifier = Modifier) {
        val handbook = HelpTips.tipGroup
        HandbookScreen(modifier = modifier, onBack = onBack, content = {
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                item(key = "teilen") { ShareButton() }
                item(key = "inhalt") {
                    SectionCard(title = "Inhalt") {
                        handbook.chapters.forEachIndexed { i, c -> Text("${i + 1}. ${c.title}") }
                    }
                }
                item(key = "einstieg") { handbook.blocks.forEach { HelpBlockViews.HelpBlock(it) } }
                items(handbook.chapters) { SectionItem(it, expanded = true, onToggle = {}) }
                items(handbook.questions) { QuestionItem(it, expanded = true, onToggle = {}) }
            }
        })
    }

    /** "Handbuch teilen": writes the HTML file and offers it to other apps; a failure shows its message. */
    @Composable
    private fun ShareButton() {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val message = remember { mutableStateOf<String?>(null) }
        val action = remember(context) {
            ManualShareAction(
                { file, mime, subject, chooser ->
                    context.startActivity(FileShare.createShareIntent(context, file, mime, subject, chooser))
                },
                FileStorage(context),
                message,
            )
        }
        Button(onClick = { scope.launch { action.share() } }) { Text("Handbuch teilen") }
        message.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
