package app.speech

/** Liest Anleitungstexte vor; [isAvailable] ist false, wenn das Gerät keine Sprachausgabe hat. */
interface Speaker {
    val isAvailable: Boolean
}
