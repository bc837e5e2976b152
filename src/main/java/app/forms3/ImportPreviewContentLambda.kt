package app.forms3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp

/**
 * Der Inhalt des Übersichts-Gerüsts (ImportPreviewScaffold): Titel und Untertitel, die Kennzahlen
 * [items] (StatEntry), der Bereich [itemContent], dann die Einträge [extraItems] (ListEntry), die
 * sich antippen und so mit [onAction] auswählen lassen, oder bei leerer Liste [primaryText] und [secondaryText].
 */
@Suppress("UNCHECKED_CAST")
class ImportPreviewContentLambda(
    private val icon: Any?,
    private val title: String,
    private val subtitle: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val items: List<*>,
    private val extraItems: List<*>,
    private val onAction: Function1<*, *>,
    private val itemContent: Function2<*, *, *>?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title)
            Text(subtitle)
            Row {
                for (stat in items.filterIsInstance<StatEntry>()) Text("${stat.label}: ${stat.value}")
            }
            (itemContent as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
            val entries = extraItems.filterIsInstance<ListEntry>()
            if (entries.isEmpty()) {
                Text(primaryText)
                Text(secondaryText)
            }
            for (entry in entries) {
                TextButton(onClick = { (onAction as (Any?) -> Any?)(entry) }) { Text("${entry.title} - ${entry.subtitle}: ${entry.trailing}") }
            }
        }
        return Unit
    }
}
