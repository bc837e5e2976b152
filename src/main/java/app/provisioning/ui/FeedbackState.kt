package app.provisioning.ui

// Rückmeldung an den Anwender: läuft gerade eine Arbeit, Erfolgsmeldung, Fehlermeldung.
data class FeedbackState(
    val isBusy: Boolean = false,
    val message: String = "",
    val error: String = ""
)
