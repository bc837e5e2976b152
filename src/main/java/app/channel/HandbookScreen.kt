package app.channel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.help.HelpChapter
import app.help.HelpQuestion

/** The frame of the handbook: the bar "Benutzerhandbuch" (with "Zurück" when given) over the content. */
@Composable
fun HandbookScreen(content: @Composable () -> Unit, modifier: Modifier = Modifier, onBack: (() -> Unit)? = null) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text("Benutzerhandbuch") },
                navigationIcon = { if (onBack != null) TextButton(onClick = onBack) { Text("Zurück") } },
            )
        },
    ) { padding -> Column(Modifier.padding(padding)) { content() } }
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
