package app.form

/**
 * Ein Schritt einer Anleitung: Überschrift, gesprochener Text und der Hinweis auf das Bedienelement,
 * um das es geht.
 */
data class TutorialStep(
    val title: String,
    val text: String,
    val hint: String,
)

/** Der Anleitungs-Bildschirm nennt einen Schritt InstructionStep. */
typealias InstructionStep = TutorialStep
