/*
 * Shows a search field for the help chapters and questions and lists every title that contains the
 * trimmed query, ignoring case. Entries that are not HelpChapter or HelpQuestion are dropped by
 * filterIsInstance. Tapping a hit writes its id into selection.
 */
package search

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.help.HelpChapter
import app.help.HelpQuestion

/**
 * The handbook's search (lowered content: composer, changed): the chapters and questions whose
 * title holds the typed words (case ignored); tapping a hit puts its id into [selection].
 */
class SearchContent(
    private val chapters: List<*>,
    private val questions: List<*>,
    private val selection: androidx.compose.runtime.b0_2<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The query lives in remembered state, so it survives recomposition but not leaving the
        // composition.
        var query by remember { mutableStateOf("") }
        OutlinedTextField(value = query, onValueChange = { query = it }, label = { Text("Suchbegriff") }, singleLine = true)
        // A query of only spaces counts as empty and shows no list, not every entry.
        val words = query.trim()
        if (words.isNotEmpty()) {
            // Chapters come before questions in the hit list. A chapter and a question with equal
            // titles both appear.
            val hits = chapters.filterIsInstance<HelpChapter>().map { it.id to it.title } +
                questions.filterIsInstance<HelpQuestion>().map { it.id to it.title }
            val found = hits.filter { it.second.contains(words, ignoreCase = true) }
            // The "no hits" text shows only when a non-empty query matched nothing.
            if (found.isEmpty()) Text("Keine Treffer")
            found.forEach { (id, title) -> TextButton(onClick = { selection.value = id }) { Text(title) } }
        }
        return Unit
    }
}
