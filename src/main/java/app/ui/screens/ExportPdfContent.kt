package app.ui.screens

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.b0_2
import app.forms2.ContentBlock
import app.forms2.FormActionRunner
import app.formular.FormViewModel
import app.formular.FormularUiState

/**
 * The form screen's section "Als PDF exportieren" (lowered content: composer, changed). The PDF is
 * made from the current fill for the order in [orderState] (kind [kind] of [ContentBlock]: 2 makes
 * the PDF); once [state] holds its path, "PDF teilen" hands it to [launcher] as a share intent.
 */
class ExportPdfContent(
    private val viewModel: FormViewModel,
    private val state: b0_2<Any?>,
    private val launcher: c.h,
    private val context: Context,
    private val orderState: b0_2<Any?>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val uiState = state.value as FormularUiState
        Button(onClick = { ContentBlock(kind, viewModel, orderState).invoke() }, enabled = uiState.activeDefinition != null) {
            Text("PDF aus der aktuellen Ausfüllung erzeugen")
        }
        if (uiState.pdfPath.isNotBlank()) {
            Button(onClick = FormActionRunner(0, state, viewModel, launcher, context)) { Text("PDF teilen") }
        }
        return Unit
    }
}
