@file:JvmName("ImportFlowScreenKt")

package app.util2

import androidx.compose.ui.Modifier
import app.importer.ImportFlowState

/** The order import's name (ImportScreenKt) for the compiled-form import screen of ImportStepsKt. */
fun ImportFlowScreen(
    title: String, subtitle: String, state: ImportFlowState, fields: List<*>, onPickFile: Function0<*>?,
    onMappingChange: Function1<*, *>?, onCheck: Function0<*>?, onImport: Function0<*>?, onBackToMapping: Function0<*>?,
    onBackToPreview: Function0<*>?, onReset: Function0<*>?, modifier: Modifier?, onTemplate: Function0<*>?, note: String?,
    composer: androidx.compose.runtime.n_2?, changed: Int, changed1: Int,
) = ImportScreen(
    title, subtitle, state, fields, onPickFile, onMappingChange, onCheck, onImport, onBackToMapping,
    onBackToPreview, onReset, modifier, onTemplate, note, composer, changed, changed1,
)
