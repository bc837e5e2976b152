package app.forms2

import androidx.compose.runtime.b0_2
import androidx.compose.runtime.mutableStateOf
import app.formular.FormViewModel

/**
 * Click action of a form button in the lowered page code; [kind] picks the action as in
 * [FormImportAction] (FormPageContent passes 1: store the fill for the order selected in
 * [textState], which holds null while no order is chosen).
 */
class ContentBlock(
    private val kind: Int,
    private val viewModel: FormViewModel,
    private val textState: b0_2<*>,
) : v5.a_2 {
    override fun invoke(): Any {
        FormImportAction(kind, viewModel, mutableStateOf((textState.value as String?).orEmpty()))()
        return Unit
    }
}
