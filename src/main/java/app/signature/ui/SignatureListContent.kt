package app.signature.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.currentComposer
import app.signature.SignatureUiState
import app.signature.SignatureViewModel
import de.norvoto.pro.core.database.model.SignatureRole

/**
 * The list of the signature screen (case 5 of the first commit's merged SignatureScreenActions):
 * message, document, role, name, pad, consent (customer only), location and the save button.
 */
class SignatureListContent(
    @JvmField val uiState: b0_2<*>,
    @JvmField val viewModel: SignatureViewModel,
    @JvmField val launcher: c.h,
) : v5.k_2 {
    override fun invoke(scope: Any?): Any? {
        scope as LazyListScope
        val state = uiState.value as SignatureUiState
        scope.item("meldung") {
            if (state.errorText.isNotBlank()) Text(state.errorText)
            if (state.message.isNotBlank()) Text(state.message)
        }
        scope.item("beleg") {
            state.order?.let { Text("Auftrag ${it.orderNumber}: ${it.title}") }
            state.document?.let { Text("Beleg: ${it.title}") }
        }
        for ((key, kind) in listOf("rolle" to 0, "name" to 1, "flaeche" to 2)) {
            scope.item(key) { SignatureItemsLambda(viewModel, uiState, kind)(this, currentComposer, 0) }
        }
        if (state.role == SignatureRole.CUSTOMER) {
            scope.item("datenschutz") { SignatureItemsLambda(viewModel, uiState, 3)(this, currentComposer, 0) }
        }
        scope.item("standort") { ScreenContent(uiState, viewModel, launcher, 0)(this, currentComposer, 0) }
        scope.item("speichern") { SignatureItemsLambda(viewModel, uiState, 4)(this, currentComposer, 0) }
        return Unit
    }
}
