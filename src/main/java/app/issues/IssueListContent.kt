/*
 * Renders a list either as styled text lines or as import-issue rows, chosen by an integer kind.
 * The instance holds both values, and calling it inside a composable scope does the drawing. Kind
 * 0 casts every item to String; any other kind casts every item to ImportIssue. A mismatched
 * element throws ClassCastException during composition.
 */
package app.issues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.channel.parseStyledText
import app.importer.ImportIssue
import app.importer.IssueKind

/**
 * Composable content: kind 0 shows [items] as text lines (the first one highlighted),
 * any other kind shows [items] as a list of import issues.
 */
class IssueListContent(
    val items: List<*>,
    val kind: Int
) {

    /**
     * As an invoke operator, the holder can be called like a composable function, for example
     * content(), from a parent composable.
     */
    @Composable
    operator fun invoke() {
        // Only 0 selects the text layout; any other value, such as 1 or -1, selects the issue
        // layout.
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // Index 0 is drawn as a bold titleSmall heading and later lines as bodyMedium.
                    // For example, ["Import", "a", "b"] gives one heading and two body lines. An
                    // empty list leaves only the padded, empty column.
                    items.forEachIndexed { index, line ->
                        Text(
                            text = parseStyledText(line as String),
                            fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal,
                            style = if (index == 0) {
                                MaterialTheme.typography.titleSmall
                            } else {
                                MaterialTheme.typography.bodyMedium
                            }
                        )
                    }
                }
            }
            else -> {
                // The rows are not wrapped in their own Column, so how they are stacked depends on
                // the layout that calls this.
                items.forEach { entry ->
                    val issue = entry as ImportIssue
                    // Zeile
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Icon
                        val isError: Boolean = issue.kind == IssueKind.ERROR
                        // The icon has no content description, so screen readers skip it and the
                        // kind is conveyed by the text label below.
                        Icon(
                            imageVector = if (isError) Icons.Filled.ErrorOutline else Icons.Filled.Warning,
                            contentDescription = null,
                            tint = if (isError) {
                                MaterialTheme.colorScheme.error
                            } else {
                                MaterialTheme.colorScheme.tertiary
                            }
                        )

                        // Texte
                        Column(modifier = Modifier.weight(1f)) {
                            // This when has no else, so it compiles only while it covers every
                            // IssueKind; adding a kind needs a branch here.
                            val kindLabel: String = when (issue.kind) {
                                IssueKind.ERROR -> "Fehler"
                                IssueKind.DUPLICATE -> "Dublette"
                            }
                            // For example, row 12 with kind ERROR reads "Zeile 12 (Fehler)".
                            Text(
                                text = "Zeile ${issue.rowNumber} ($kindLabel)",
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Text(
                                text = issue.reason,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                            // An empty or whitespace-only subject drops this line entirely.
                            if (!issue.subject.isBlank()) {
                                Text(
                                    text = "Betroffen: ${issue.subject}",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
