package C4

import androidx.compose.runtime.b0_2
import app.document.DocumentViewModel
import app.document.DokumentUiState

/** Order choice of "Beleg erzeugen" (AdminScreenLambda slot 5): selects the order with the chosen number; an unknown number clears the choice. */
class j_2(private val state: b0_2<*>, private val kind: Int, private val viewModel: DocumentViewModel) : v5.k_2 {
    override fun invoke(p1: Any?): Any? {
        val number = p1 as String
        viewModel.createOrderId.value = (state.value as DokumentUiState).orders.firstOrNull { it.orderNumber == number }?.uuid
        return Unit
    }
}
