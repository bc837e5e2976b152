package app.channel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.model.IntentResult
import app.errors.ErrorMessages

/** Öffnet eine URI mit einer dafür installierten App. */
fun openUri(context: Context, uri: String): IntentResult {
    // Blank input returns a failure before any intent is built.
    if (uri.isBlank()) return IntentResult(false, "Es wurde nichts übergeben.")

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    // Needed when the context is not an activity; Android then rejects startActivity without a new
    // task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return try {
        context.startActivity(intent)
        IntentResult(true, "")
    } catch (error: ActivityNotFoundException) {
        IntentResult(false, "Für diese Aktion ist auf dem Gerät kein Programm installiert.")
    } catch (error: SecurityException) {
        IntentResult(
            false,
            ErrorMessages.withHint(
                error.message.orEmpty(),
                "Öffne die Datei stattdessen über „Anzeigen“ im Bildschirm „Dokumente“"
            )
        )
    }
}
