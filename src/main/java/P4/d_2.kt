package P4

import app.provisioning.ui.ConfigImportState
import app.provisioning.ui.ConfigImportViewModel

/** "Fertig" under the import summary (AdminScreenLambda slot 9): closes the summary, the import starts over. */
class d_2(private val viewModel: ConfigImportViewModel, private val kind: Int) : v5.a_2 {
    override fun invoke(): Any? {
        viewModel.uiState.value = ConfigImportState(null, 0, null, false)
        return Unit
    }
}
