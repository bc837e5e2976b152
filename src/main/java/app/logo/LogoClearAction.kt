/*
 * Handles a logo button click for a CompanyViewModel. Field 0 launches a company save in the view
 * model's coroutine scope. Any other field drops the logo from the in-memory company only, so
 * another save is needed to persist it.
 */
package app.logo

import androidx.lifecycle.viewModelScope
import app.branding.CompanyViewModel
import app.branding.SaveCompanyAction
import de.norvoto.pro.core.database.entity.CompanyEntity
import kotlinx.coroutines.launch

class LogoClearAction(
    private val viewModel: CompanyViewModel,
    private val field: Int
) : () -> Unit {

    override operator fun invoke() {
        when (field) {
            0 -> viewModel.viewModelScope.launch { SaveCompanyAction(viewModel).execute() }
            else -> {
                // If no company is loaded, the safe-call copy yields null, so the company stays
                // null. The status message is still set.
                val currentCompany = viewModel.company.value as CompanyEntity?
                viewModel.company.value = currentCompany?.copy(
                    logoPath = null,
                    logoUpdatedAt = 0L
                )

                viewModel.statusMessage.value = "Das Logo wurde entfernt. Bitte noch einmal speichern."
            }
        }
    }
}
