package app.errors

import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a failure into a German message for the user: what went wrong, then what to do next.
 */
object ErrorMessages {
    /**
     * "<message>. <hint>." A blank message becomes a general one, so the hint always has a lead.
     * Example: ("Datei fehlt", "Wähle sie erneut aus") gives "Datei fehlt. Wähle sie erneut aus."
     */
    @JvmStatic
    fun withHint(message: String, hint: String): String {
        val lead = message.trim().trimEnd('.').ifBlank { "Es ist ein unerwarteter Fehler aufgetreten" }
        val next = hint.trim().trimEnd('.')
        return if (next.isEmpty()) "$lead." else "$lead. $next."
    }

    /** A German sentence for an exception; technical messages of common failures are replaced. */
    @JvmStatic
    fun friendlyMessage(error: Throwable): String = when (error) {
        is UnknownHostException -> "Der Server wurde nicht gefunden"
        is ConnectException -> "Es konnte keine Verbindung zum Server aufgebaut werden"
        is SocketTimeoutException -> "Der Server hat nicht rechtzeitig geantwortet"
        is FileNotFoundException -> "Die Datei wurde nicht gefunden"
        is SecurityException -> "Der App fehlt die Berechtigung dafür"
        is OutOfMemoryError -> "Auf dem Gerät ist nicht genug Arbeitsspeicher frei"
        is IOException -> if (error.message.orEmpty().contains("ENOSPC")) {
            "Auf dem Gerät ist nicht genug Speicherplatz frei"
        } else {
            error.message?.takeIf { it.isNotBlank() } ?: "Beim Lesen oder Schreiben ist ein Fehler aufgetreten"
        }
        else -> error.message?.takeIf { it.isNotBlank() } ?: "Es ist ein unerwarteter Fehler aufgetreten"
    }
}
