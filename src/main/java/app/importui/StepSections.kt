package app.importui

import androidx.compose.runtime.n_2
import app.importer.ImportFlowState
import app.importer.ImportStep
import app.util2.FileSelectionStep
import app.util2.PreviewSection
import app.util2.ProcessFlowSection
import app.util2.SelectedFileCard

/** The step cards of the import screen in the compiled form FormFieldContent calls (composer, changed last). */
object StepSections {
    @JvmStatic
    fun stepIndicator(step: ImportStep, composer: n_2?, changed: Int) = ProcessFlowSection(step)

    /** "Datei wählen": [onPickFile] opens the picker, [onTemplate] saves the sample template. */
    @JvmStatic
    fun startStep(busy: Boolean, onPickFile: () -> Unit, onTemplate: () -> Unit, composer: n_2?, changed: Int) =
        FileSelectionStep(busy, onPickFile, onTemplate)

    @JvmStatic
    fun header(state: ImportFlowState, onClear: () -> Unit, composer: n_2?, changed: Int) = SelectedFileCard(state, onClear)

    @JvmStatic
    fun sheetOverview(state: ImportFlowState, composer: n_2?, changed: Int) = PreviewSection(state)
}
