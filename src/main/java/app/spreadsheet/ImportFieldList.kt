package app.spreadsheet

/**
 * Eine eingelesene Tabelle: die Kopfzeile (Zeile 1) und die Datenzeilen als Text. Zeilen können
 * unterschiedlich lang sein; fehlende Zellen gelten als leer.
 */
data class ImportFieldList(
    val title: String,
    val headers: List<String>,
    val rows: List<List<String>>,
) {
    /** Die Spaltenüberschriften unter den Namen, die Vorschau und Auftragsimport verwenden. */
    val columns: List<String> get() = headers
    val columnNames: List<String> get() = headers

    companion object {
        /** Zeile 1 ist die Kopfzeile, alle weiteren sind Daten. */
        fun create(title: String, rows: List<List<String>>): ImportFieldList = ImportFieldList(
            title = title,
            headers = rows.firstOrNull().orEmpty().map { it.trim() },
            rows = rows.drop(1),
        )
    }
}

/** Dieselbe Tabelle unter den Namen von Import-Zustand und Artikel-Übernahme. */
typealias ImportedSheet = ImportFieldList
typealias PriceTable = ImportFieldList
