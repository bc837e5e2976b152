package app.auth

/**
 * Bereiche, die in MULTI_USER nur nach Eingabe der Admin-PIN offen sind. [label] is the German
 * name the gate and its dialog show.
 */
enum class AreaType(val label: String) {
    ARTICLES("Artikel"),
    BACKUP("Backup"),
    CHEF_STATISTICS("Chef-Statistik"),
    OWN_STATISTICS("Eigene Statistik"),
    SMTP("E-Mail-Server");

    companion object {
        /** The areas a technician may open only after the admin PIN; the own statistics stay open. */
        val technicianAreas: Set<AreaType> = setOf(ARTICLES, BACKUP, CHEF_STATISTICS, SMTP)
    }
}
