package app.demo2

/** Die Wahl beim ersten Start: noch offen, Demo ansehen oder selbst einrichten. */
enum class UsageMode {
    OFFEN,
    DEMO,
    EINRICHTUNG;

    /** Ob schon gewählt wurde; solange nicht, zeigt die Startseite die Erststart-Karte. */
    val started: Boolean get() = this != OFFEN
}
