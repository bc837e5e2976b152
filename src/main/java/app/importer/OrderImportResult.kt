package app.importer

/** Die Zusammenfassung eines Auftragsimports; dieselbe Klasse wie beim Artikelimport. */
typealias OrderImportResult = ImportSummary
