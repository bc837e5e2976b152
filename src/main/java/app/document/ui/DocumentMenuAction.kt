/*
 * Performs one action on the given document when invoked: selecting it and clearing the input
 * text, or calling lock or delete on the view model, chosen by mode.
 */
package app.document.ui

import O6.F_2
import androidx.lifecycle.S_2
import app.document.DeleteDocumentAction
import app.document.DocumentViewModel
import app.document.LockDocumentAction
import de.norvoto.pro.core.database.entity.DocumentEntity
import app.coroutines.intrinsics.G_2
import v5.a_2

// mode 0 selects the document; 1 and 3 finalize it, 2 and 4 delete it.
class DocumentMenuAction(
    @JvmField val viewModel: DocumentViewModel,
    @JvmField val document: DocumentEntity,
    @JvmField val mode: Int
) : a_2 {

    override fun invoke(): Any? {
        // Modes outside 0 to 3, including negative ones, all reach the delete branch.
        when (mode) {
            0 -> {
                viewModel.selection.select(document.uuid)
                // inputText is reset to empty each time a document is selected this way.
                viewModel.inputText.value = ""
            }
            1 -> viewModel.lockDocument(document)
            2 -> viewModel.deleteDocument(document)
            3 -> viewModel.lockDocument(document)
            else -> viewModel.deleteDocument(document)
        }
        return G_2.a
    }
}
