package app.util2

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.collections.FileShare
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/** A remembered launch action; the import screens keep it under both Function0 names. */
class LauncherAction(private val block: () -> Unit) : v5.a_2, v5.FocusHandlerSet {
    override fun invoke(): Any? {
        block()
        return Unit
    }
}

/** The two launchers of the import screens (file picker, sample template) in the compiled form ImportScreenKt calls. */
object ImportLaunchers {

    /** Opens the document picker; a chosen file goes to [onPicked] as Uri, a cancel does nothing. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberFilePicker(onPicked: Function1<*, *>, composer: androidx.compose.runtime.n_2?): LauncherAction {
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) (onPicked as (Uri) -> Any?)(uri)
        }
        return remember(launcher) { LauncherAction { launcher.launch(arrayOf("*/*")) } }
    }

    /**
     * Writes the sample template with [createTemplate] (the view model's suspend createTemplate)
     * and offers it to share under [title]; without an app to share with, [onMessage] names the file.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberTemplateSaver(
        createTemplate: Function1<*, *>, title: String, onMessage: Function1<*, *>, composer: androidx.compose.runtime.n_2?,
    ): LauncherAction {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        return remember(launcher, createTemplate) {
            LauncherAction {
                scope.launch {
                    val file = suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                        (createTemplate as (Continuation<Any?>) -> Any?)(cont)
                    } as? File ?: return@launch
                    try {
                        launcher.launch(FileShare.createShareIntent(context, file, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", file.nameWithoutExtension, title))
                    } catch (e: RuntimeException) {
                        if (e !is ActivityNotFoundException && e !is IllegalArgumentException) throw e
                        (onMessage as (String) -> Any?)("Die Vorlage liegt im Export-Ordner: ${file.name}")
                    }
                }
            }
        }
    }
}
