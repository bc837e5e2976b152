// Compose UI's Dialog window under its renamed names: DialogSettings = DialogProperties (its flags
// as the compiled code passes them) and ComposeViewSetup(onDismissRequest, properties, content) =
// Dialog. The stand-in records it as a dialog of the screen, like AlertDialog.
package app.util2

import androidx.compose.material3.recordDialog
import androidx.compose.runtime.Composable

class DialogSettings(val flags: Int)

@Composable
fun ComposeViewSetup(onDismissRequest: () -> Unit, properties: DialogSettings, content: @Composable () -> Unit) =
    recordDialog(onDismissRequest, content)
