/*
 * Reads the observed state on every call and writes one line per media item: its caption, or its
 * file name when the caption is blank. The gallery button shows whether or not the list has
 * entries.
 */
package app.ui.screens

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.repair.BerichtUiState
import app.repair.RepairReportDraftViewModel

/**
 * Die Fotos und Videos des offenen Berichts: je Aufnahme ihre Beschreibung, dazu „Aus Galerie
 * hinzufügen“ über den Bild-Auswahl-[launcher].
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent2Lambda(
    private val launcher: ActivityResultLauncher<*>,
    private val viewModel: RepairReportDraftViewModel,
    private val state: State<*>,
    private val callback: Function1<*, *>,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Throws if the state holds another type.
        val ui = state.value as BerichtUiState
        for (media in ui.media) Text(media.caption.ifBlank { media.fileName })
        Button(onClick = { (launcher as ActivityResultLauncher<String>).launch("image/*") }) { Text("Aus Galerie hinzufügen") }
        return Unit
    }
}
