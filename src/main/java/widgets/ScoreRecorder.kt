/*
 * Shows the document creation panel from the current uiState value. Each order is clickable text
 * that writes its uuid into viewModel.createOrderId. A row of document-type buttons passes the
 * type's label to DocumentFormHandler(viewModel, 1), and the selected type carries a check mark. A
 * final button calls generateDocument.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.b0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.document.DocumentUiState
import app.document.DocumentViewModel
import app.document.ui.DocumentFormHandler
import de.norvoto.pro.core.database.model.DocumentType

/** "Beleg erzeugen" (kind 5): order and document type to choose, then the PDF is generated. */
class ScoreRecorder(
    @JvmField val viewModel: DocumentViewModel,
    @JvmField val kind: Int,
    @JvmField val uiState: b0_2<DocumentUiState>,
) : v5.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The state is read once per invocation, so every part below draws from the same snapshot.
        val state = uiState.value
        state.orders.forEach { order ->
            Text("Auftrag ${order.orderNumber} – ${order.title}", Modifier.clickable { viewModel.createOrderId.value = order.uuid })
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only these four types are offered, in this order.
            listOf(DocumentType.ORDER_SHEET, DocumentType.DELIVERY_NOTE, DocumentType.INVOICE, DocumentType.REPAIR_REPORT).forEach { type ->
                OutlinedButton(onClick = { DocumentFormHandler(viewModel, 1)(type.label) }) {
                    // The check mark appears only on the type equal to state.documentType.
                    Text(if (type == state.documentType) "✓ ${type.label}" else type.label)
                }
            }
        }
        // The button is disabled while isBusy, so a tap during a running generation starts
        // nothing.
        Button(onClick = viewModel::generateDocument, enabled = !state.isBusy) { Text("Beleg erzeugen") }
        return Unit
    }
}
