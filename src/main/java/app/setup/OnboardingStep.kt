package app.setup

/**
 * Die acht Schritte des Einrichtungsassistenten, in ihrer Reihenfolge. Der Index eines Schritts
 * ist der Wert, den SetupStore unter "schritt" ablegt.
 */
enum class OnboardingStep(val label: String, val title: String, val subtitle: String, val isSkippable: Boolean) {
    WILLKOMMEN("Willkommen", "Willkommen", "In acht kurzen Schritten ist die App für deine Firma eingerichtet.", false),
    FIRMA("Firma", "Deine Firma", "Name, Anschrift und Kontakt erscheinen auf jedem Beleg.", true),
    LOGO("Logo", "Dein Logo", "Ein Bild für den Briefkopf, höchstens 512 KB.", true),
    STEUER_BANK("Steuer und Bank", "Steuer und Bank", "Steuernummer, Umsatzsteuer und Bankverbindung für die Rechnung.", true),
    EMAIL("E-Mail", "E-Mail-Versand", "Damit die App Belege per E-Mail verschicken kann.", true),
    PREISLISTE("Preisliste", "Deine Preisliste", "Artikel und Preise für Aufträge und Rechnungen.", true),
    MITARBEITER("Mitarbeiter", "Mitarbeiter und Admin-PIN", "Wer mit der App arbeitet und was die PIN schützt.", true),
    FERTIG("Fertig", "Geschafft", "Die Einrichtung ist abgeschlossen.", false);

    companion object {
        /** Alle Schritte in ihrer Reihenfolge. */
        val steps: List<OnboardingStep> = entries.toList()
        val all: List<OnboardingStep> get() = steps
    }
}
