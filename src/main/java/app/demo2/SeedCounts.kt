package app.demo2

/** Anzahl der eingespielten Datensätze je Tabelle eines Demo-Laufs. */
data class SeedCounts(
    val legalDocuments: Int,
    val numberRanges: Int,
    val users: Int,
    val articles: Int,
    val customers: Int,
    val orders: Int,
    val positions: Int,
    val timeEntries: Int,
    val formDefinitions: Int,
    val formSubmissions: Int,
    val repairReports: Int,
    val mediaAttachments: Int,
    val syncClients: Int,
) {
    /** Summe aller Tabellen; Firma und Geräteeinstellungen zählen nicht mit. */
    fun total(): Int = legalDocuments + numberRanges + users + articles + customers + orders + positions +
        timeEntries + formDefinitions + formSubmissions + repairReports + mediaAttachments + syncClients
}
