@file:JvmName("TextOptionKt")

package app.collections

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * One text choice of a list (compiled form: composer, changed): selected marks the current one,
 * and a tap hands the text to onSelect.
 */
fun TextOption(text: String, onSelect: v5.DestinationListener, selected: Boolean, composer: androidx.compose.runtime.n_2?, changed: Int) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = { onSelect(text) })
        Text(text)
    }
}
