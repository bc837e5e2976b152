package app.ui.messages

/** Shows a short message to the user (a snackbar or the screen's message line). */
fun interface MessagePresenter {
    fun show(message: String)
}
