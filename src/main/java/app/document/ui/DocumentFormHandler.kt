package app.document.ui

import app.document.DocumentViewModel
import de.norvoto.pro.core.database.model.DocumentType
import app.coroutines.intrinsics.G_2
import v5.k_2

// mode 0 stores the entered text, any other mode selects the document type with the given label.
class DocumentFormHandler(
    @JvmField val viewModel: DocumentViewModel,
    @JvmField val mode: Int
) : k_2 {
    /**
     * An input that is not a String fails the cast. A label that matches no DocumentType leaves
     * documentType unchanged. If two entries share a label, the first in declaration order wins.
     */
    override fun invoke(input: Any?): Any? {
        input as String
        when (mode) {
            0 -> viewModel.inputText.value = input
            else -> {
                val type = DocumentType.entries.firstOrNull { it.label == input }
                if (type != null) {
                    viewModel.documentType.value = type
                }
            }
        }
        return G_2.a
    }
}
