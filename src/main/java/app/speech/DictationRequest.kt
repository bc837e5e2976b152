package app.speech

import java.util.Locale

/** What the speech recogniser is asked for: the prompt it shows and the spoken language. */
data class DictationRequest(
    val prompt: String,
    val language: String = Locale.GERMANY.toLanguageTag(),
    val maxResults: Int = 1,
    val partialResults: Boolean = false,
)
