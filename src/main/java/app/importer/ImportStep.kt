package app.importer

/** Die Schritte des Imports: Datei wählen, Spalten zuordnen, prüfen, Ergebnis. */
enum class ImportStep { FILE, MAPPING, CHECK, RESULT }

/** Ein Zielfeld des Imports unter dem Namen der Import-Oberfläche. */
typealias ImportField = ImportFieldDefinition
