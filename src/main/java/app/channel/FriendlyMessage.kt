package app.channel

import app.errors.ErrorMessages

/** The German message for this failure, see [ErrorMessages.friendlyMessage]. */
fun Throwable.friendlyMessage(): String = ErrorMessages.friendlyMessage(this)
