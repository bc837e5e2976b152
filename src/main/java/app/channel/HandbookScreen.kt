package app.channel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.collections.FileShare
import app.help.HelpChapter
import app.help.HelpQuestion
import app.help.HelpTips
import app.issues.ManualShareAction
import app.storage.FileStorage
import app.ui.components.SectionCard
import kotlinx.coroutines.launch
import v5.FocusHandlerSet

/**
 * Route "handbuch": the whole handbook under the bar "Benutzerhandbuch" to read from start to end,
 * with "Handbuch teilen", its contents, every chapter and every question open.
 */
@Composable
fun HandbookScreen(onBack: (() -> Unit)?, modifier: Modifier = Modifier) {
    val handbook = HelpTips.tipGroup
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text("Benutzerhandbuch") },
                navigationIcon = { if (onBack != null) TextButton(onClick = onBack) { Text("Zurück") } },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item(key = "teilen") { ManualShareButton() }
            item(key = "inhalt") {
                SectionCard(title = "Inhalt") {
                    handbook.chapters.forEachIndexed { i, c -> Text("${i + 1}. ${c.title}") }
                }
            }
            item(key = "einstieg") { handbook.blocks.forEach { HelpBlockViews.HelpBlock(it) } }
            items(handbook.chapters) { SectionItem(it, expanded = true, onToggle = {}) }
            items(handbook.questions) { QuestionItem(it, expanded = true, onToggle = {}) }
        }
    }
}

/**
 * The compiled form ScreenWrapper and the route table call: (onBack, modifier, composer, changed);
 * from the route table (no back action) the bar has no "Zurück" and the system back leaves.
 */
fun HandbookScreen(onBack: FocusHandlerSet?, modifier: Modifier?, composer: n_2?, changed: Int) =
    HandbookScreen(onBack?.let { back -> { back.invoke(); Unit } }, modifier ?: Modifier)

/** "Handbuch teilen": writes the HTML file and offers it to other apps; a failure shows its message. */
@Composable
internal fun ManualShareButton() {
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

/** A chapter row: title and summary; a tap opens it ("Öffnen") or closes it ("Schließen"). */
@Composable
fun SectionItem(chapter: HelpChapter, expanded: Boolean, onToggle: () -> Unit) {
    Card(onClick = onToggle, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(chapter.title, style = MaterialTheme.typography.titleMedium)
            Text(chapter.summary, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(if (expanded) "Schließen" else "Öffnen", style = MaterialTheme.typography.labelMedium)
            if (expanded) chapter.blocks.forEach { HelpBlockViews.HelpBlock(it) }
        }
    }
}

/** A question of the FAQ; its answer shows while open. */
@Composable
fun QuestionItem(question: HelpQuestion, expanded: Boolean, onToggle: () -> Unit) {
    Card(onClick = onToggle, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(question.title, style = MaterialTheme.typography.titleSmall)
            Text(if (expanded) "Schließen" else "Öffnen", style = MaterialTheme.typography.labelMedium)
            if (expanded) question.blocks.forEach { HelpBlockViews.HelpBlock(it) }
        }
    }
}

/** The compiled forms ContentWrapper calls: (item, expanded, onToggle, composer, changed). */
fun SectionItem(chapter: HelpChapter, expanded: Boolean, onToggle: FocusHandlerSet, composer: n_2?, changed: Int) =
    SectionItem(chapter, expanded) { onToggle.invoke() }

fun QuestionItem(question: HelpQuestion, expanded: Boolean, onToggle: FocusHandlerSet, composer: n_2?, changed: Int) =
    QuestionItem(question, expanded) { onToggle.invoke() }
