package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.help.ScreenHelp

/** The text of the "?" dialog: the screen's sentence, then its tips as points. */
@Composable
fun TutorialContent(help: ScreenHelp) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(help.summary, style = MaterialTheme.typography.bodyLarge)
        for (tip in help.tips) {
            Text("• $tip", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
