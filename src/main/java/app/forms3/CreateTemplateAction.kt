package app.forms3

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.State
import app.collections.FileShare
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The launch action of RememberLaunchersKt.rememberCreateTemplate: writes the bytes of the latest
 * createTemplate into [fileName] (app cache) off the main thread, hands the file's Uri to the latest
 * onCreated and offers the file to share through [launcher] (StartActivityForResult). [kind] 0 is
 * the only one used.
 */
class CreateTemplateAction(
    private val scope: CoroutineScope,
    private val createTemplate: State<(Context) -> ByteArray>,
    private val onCreated: State<(Uri) -> Unit>,
    private val launcher: c.h,
    private val context: Context,
    private val fileName: String,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val file = withContext(Dispatchers.IO) {
                File(context.cacheDir, fileName).also { it.writeBytes(createTemplate.value(context)) }
            }
            onCreated.value(Uri.fromFile(file))
            try {
                launcher.launch(FileShare.createShareIntent(context, file, "application/octet-stream", file.nameWithoutExtension, fileName))
            } catch (e: ActivityNotFoundException) {
                // No app to share with: the file stays in the cache and onCreated already has it.
            }
        }
    }
}
