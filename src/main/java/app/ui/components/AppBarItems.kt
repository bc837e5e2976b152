package app.ui.components

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Kleiner Chip in der Titelleiste; ohne [label] wird nichts gezeigt. */
@Composable
fun AppBarChip(label: String?, onSelect: () -> Unit) {
    if (label == null) return
    FilterChip(selected = false, onClick = onSelect, label = { Text(label) })
}

/** Platz für das Überlaufmenü der Titelleiste; der Anleitungs-Bildschirm hat keine Einträge. */
@Composable
fun AppBarMenu() {
}

/** Karte mit optionaler Überschrift und beliebigem Inhalt. */
@Composable
fun InfoCard(title: String? = null, content: @Composable () -> Unit) {
    SectionCard(title = title) { content() }
}
