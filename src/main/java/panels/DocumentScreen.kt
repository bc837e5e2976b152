/*
 * Draws one of two sections of the document screen from the current DocumentUiState, picked by the
 * kind fixed at construction.
 */
package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.unit.dp
import app.components.StatTile
import app.document.DocumentUiState
import widgets.SignatureViews

/** Bodies of the document screen's sections, chosen by kind: 6 the figures, 7 the signatures of the chosen document. */
class DocumentScreen(@JvmField val uiState: b0_2<DocumentUiState>, @JvmField val kind: Int) : v5.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val state = uiState.value
        // Kind 6 draws the figures. Every other kind, not just 7, lists the signatures.
        when (kind) {
            6 -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                StatTile("Dokumente", state.documents.size.toString())
                // Only finalized documents are counted. For example, three documents with one
                // finalized show 3 and 1.
                StatTile("Festgeschrieben", state.documents.count { it.isFinalized }.toString())
                StatTile("Aufträge", state.orders.size.toString())
            }
            else -> state.signatures.forEach { SignatureViews.SignatureCard(it, composer as n_2, 0) }
        }
        return Unit
    }
}
