package app.fields

import app.importer.ColumnMapping
import app.importer.ImportFieldDefinition
import app.importer.ImportFlowState
import app.importer.ImportIssue
import app.importer.ImportStep
import app.importer.ImportSummary
import app.importer.NameNormalizer
import app.spreadsheet.ImportFieldList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Hält den Zustand eines Datei-Imports (Artikel oder Aufträge) über die Schritte Datei wählen,
 * Spalten zuordnen, prüfen und Ergebnis. Die Spalten werden beim Einlesen über die Aliase der
 * [fields] vorbelegt.
 */
class FieldHolder(fieldList: List<*>) {
    private val fields = fieldList.filterIsInstance<ImportFieldDefinition>()

    private val _state = MutableStateFlow(ImportFlowState())
    val state: StateFlow<ImportFlowState> = _state.asStateFlow()

    fun reset() {
        _state.value = ImportFlowState()
    }

    fun showLoading() = _state.update { it.copy(isBusy = true, errorText = "", message = "") }

    fun showError(text: String) = _state.update { it.copy(isBusy = false, errorText = text) }

    /** Die eingelesene Tabelle mit vorgeschlagener Zuordnung; weiter mit dem Zuordnen. */
    fun showPreview(fileName: String, sheet: ImportFieldList) = _state.update {
        ImportFlowState(step = ImportStep.MAPPING, fileName = fileName, sheet = sheet, mapping = suggest(sheet.headers))
    }

    fun setMapping(mapping: ColumnMapping) = _state.update {
        it.copy(mapping = mapping.copy(headers = it.sheet?.headers ?: mapping.headers))
    }

    /** Ergebnis der Prüfung: die Hinweise je Zeile und die Zusammenfassung. */
    fun publish(issues: List<ImportIssue>, summary: ImportSummary) = _state.update {
        it.copy(step = ImportStep.CHECK, issues = issues, summary = summary, isBusy = false, errorText = "")
    }

    fun showImportResult(summary: ImportSummary, message: String) = _state.update {
        it.copy(step = ImportStep.RESULT, summary = summary, message = message, isBusy = false)
    }

    fun goTo(step: ImportStep) = _state.update { it.copy(step = step, errorText = "", message = "") }

    /** Jedes Feld bekommt die erste Spalte, deren Überschrift einem seiner Aliase (oder der Bezeichnung) entspricht. */
    private fun suggest(headers: List<String>): ColumnMapping {
        val normalized = headers.map(NameNormalizer::normalize)
        val assignments = LinkedHashMap<String, String>()
        for (field in fields) {
            val names = (listOf(field.label) + field.aliases).map(NameNormalizer::normalize)
            val index = names.firstNotNullOfOrNull { name -> normalized.indexOf(name).takeIf { it >= 0 } }
            if (index != null && headers[index] !in assignments.values) assignments[field.key] = headers[index]
        }
        return ColumnMapping(assignments, headers)
    }
}
