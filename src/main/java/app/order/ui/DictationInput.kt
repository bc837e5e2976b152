package app.order.ui

/** A dictation of the order texts: [action] starts it, [message] is its last status (empty if none). */
class DictationInput(val action: () -> Unit, val message: String = "")
