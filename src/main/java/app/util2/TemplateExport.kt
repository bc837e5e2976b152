package app.util2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.forms3.ShareTemplateJob
import java.io.File
import kotlinx.coroutines.launch

/**
 * The action of a "Mustervorlage" button: [createTemplate] writes the file, which is then offered in
 * the share sheet under [templateName]; problems go to [onMessage].
 */
@Composable
fun rememberTemplateExport(
    createTemplate: suspend () -> File?,
    templateName: String,
    onMessage: (String) -> Unit,
): () -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Always the latest callbacks, so the remembered action never calls an old view model.
    val templateState = remember { mutableStateOf(createTemplate) }.apply { value = createTemplate }
    val messageState = remember { mutableStateOf(onMessage) }.apply { value = onMessage }
    val sender = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    return remember(templateName) {
        { scope.launch { ShareTemplateJob(templateState, messageState, sender, context, templateName) } }
    }
}
