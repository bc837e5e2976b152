package app.channel

import app.importer.ColumnMapping
import app.util.get

/** Zellwert eines Feldes beim Auftragsimport (siehe [ColumnMapping.get]). */
fun cellValue(mapping: ColumnMapping, row: List<String>, key: String): String = mapping.get(row, key)
