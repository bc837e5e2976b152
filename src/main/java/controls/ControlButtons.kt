package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text

/** The scan screen's control row. */
object ControlButtons {
    /** "Scannen" and "Code eingeben" (compiled-form call: both clicks, composer, changed). */
    @JvmStatic
    fun ButtonRow(onFirst: v5.a_2, onSecond: v5.a_2, composer: Any?, changed: Int) {
        Row {
            Button(onClick = { onFirst.invoke() }) { Text("Scannen") }
            OutlinedButton(onClick = { onSecond.invoke() }) { Text("Code eingeben") }
        }
    }
}
