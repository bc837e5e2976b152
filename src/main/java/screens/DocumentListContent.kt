/*
 * Lists every document in the current DocumentUiState as a clickable line, with a placeholder text
 * when there are none. A click runs a DocumentMenuAction for that document. The line whose uuid
 * matches the selected document gets a marker and a share button that runs a DocumentClickHandler
 * with onAction.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.b0_2
import androidx.compose.ui.Modifier
import app.document.DocumentUiState
import app.document.DocumentViewModel
import app.document.ui.DocumentClickHandler
import app.document.ui.DocumentMenuAction

/** The list of generated documents (kind 3): a click selects the document; the chosen one is marked and can be shared. */
class DocumentListContent(
    @JvmField val uiState: b0_2<DocumentUiState>,
    @JvmField val viewModel: DocumentViewModel,
    @JvmField val onAction: v5.p,
    @JvmField val kind: Int,
) : v5.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val state = uiState.value
        if (state.documents.isEmpty()) Text("Noch keine Belege.")
        state.documents.forEach { document ->
            val mark = if (document.uuid == state.selected?.uuid) "▶ " else ""
            val locked = if (document.isFinalized) " (festgeschrieben)" else ""
            // The title falls back to the file name when blank, and finalized documents get a
            // suffix after it.
            Text(mark + document.title.ifBlank { document.fileName } + locked, Modifier.clickable { DocumentMenuAction(viewModel, document, 0)() })
            if (mark.isNotEmpty()) OutlinedButton(onClick = { DocumentClickHandler(onAction, document, 0)() }) { Text("Teilen") }
        }
        return Unit
    }
}
