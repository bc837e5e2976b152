/*
 * Obtains a template file from the suspend producer held in templateState, then passes a share
 * intent for that file to fileSender.a. Any failure is reported once through the callback held in
 * errorState, with a German message.
 */
package app.forms3

import app.collections.FileShare
import android.content.Context
import androidx.compose.runtime.MutableState
import c.h
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

suspend fun ShareTemplateJob(
    templateState: MutableState<suspend () -> File?>,
    errorState: MutableState<(String) -> Unit>,
    fileSender: h,
    context: Context,
    templateName: String,
) {
    // A thrown exception from the template producer, other than cancellation, counts as a missing
    // file, so both cases show the same message.
    val file = runCatching { templateState.value() }
        .onFailure { if (it is CancellationException) throw it }
        .getOrNull()
    // A null result and a path that does not exist on disk both end here, so no intent is ever
    // built for a missing file.
    if (file == null || !file.exists()) {
        errorState.value("Die Mustervorlage konnte nicht erzeugt werden.")
        return
    }

    // Failures while building the intent or inside fileSender.a are caught and shown with the
    // exception message. A null message becomes empty, so the text then ends right after the
    // colon.
    runCatching {
        fileSender.a(
            FileShare.createShareIntent(
                context = context,
                file = file,
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                subject = templateName,
                chooserTitle = "Mustervorlage senden",
            ),
        )
    }.onFailure { error ->
        errorState.value("Das Teilen ist auf diesem Gerät nicht möglich: ${error.message.orEmpty()}")
    }
}
