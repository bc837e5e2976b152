/*
 * Draws one help Block in a full-width column with 4dp gaps, choosing a layout per Block subtype.
 * Paragraphs pass through parseStyledText, which removes the double-asterisk marks. Summaries and
 * bullet lists get "• " before each item, and step lists get 1-based numbers. Tables draw as rows
 * with a bold header row, and callouts draw inside a card. The second HelpBlock overload drops its
 * last two arguments and forwards to the first, using the plain Modifier when the given one is
 * null.
 */
package app.channel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.help.Block
import app.help.BulletList
import app.help.CalloutBox
import app.help.Paragraph
import app.help.StepList
import app.help.Subheading
import app.help.Summary
import app.help.Table

/** Draws one block of a handbook chapter or answer. */
object HelpBlockViews {

    @Composable
    fun HelpBlock(block: Block, modifier: Modifier = Modifier) {
        // The column gives multi-line blocks, such as a list or a table, the same 4dp gap between
        // their lines.
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            when (block) {
                is Paragraph -> Text(parseStyledText(block.text), style = MaterialTheme.typography.bodyMedium)
                is Subheading -> Text(block.text, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
                is Summary -> block.points.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
                is StepList -> block.steps.forEachIndexed { i, step -> Text("${i + 1}. $step", style = MaterialTheme.typography.bodyMedium) }
                is BulletList -> block.items.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
                is Table -> (listOf(block.header) + block.rows).forEachIndexed { i, row ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each cell gets weight 1, so the cells of a row share its width equally.
                        // A row with fewer cells therefore gets wider columns than the rows around
                        // it. Index 0 is the header prepended above, so only that row is bold.
                        row.forEach { cell ->
                            Text(cell, modifier = Modifier.weight(1f), fontWeight = if (i == 0) FontWeight.SemiBold else null)
                        }
                    }
                }
                is CalloutBox -> Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // The first line reads as the kind's label, a colon, then the title, for
                        // example "label: title".
                        Text("${block.kind.label}: ${block.title}", fontWeight = FontWeight.SemiBold)
                        Text(block.text, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }

    /** The compiled form ManualSectionContent calls: (block, modifier, composer, changed). */
    fun HelpBlock(block: Block, modifier: Modifier?, composer: n_2?, changed: Int) = HelpBlock(block, modifier ?: Modifier)
}
