package app.messages

/** Ein Bildschirm-Zustand, der eine kurze Meldung für den Nutzer zeigt. */
interface MessageController {
    fun show(message: String)
}
