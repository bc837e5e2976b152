package app.form

/**
 * Eine eingebaute Anleitung: [durationSeconds] ist die ungefähre Dauer zum Vorlesen, [steps] werden
 * nacheinander gezeigt und gesprochen.
 */
data class TutorialDefinition(
    val id: String,
    val title: String,
    val summary: String,
    val durationSeconds: Int,
    val steps: List<TutorialStep>,
)
