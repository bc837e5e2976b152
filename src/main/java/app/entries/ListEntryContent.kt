package app.entries

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.forms3.ListEntry

/** A list entry's lines: title, then subtitle and trailing value where they are not blank. */
@Composable
fun ListEntryContent(entry: ListEntry) {
    Text(entry.title)
    if (entry.subtitle.isNotBlank()) Text(entry.subtitle)
    if (entry.trailing.isNotBlank()) Text(entry.trailing)
}
