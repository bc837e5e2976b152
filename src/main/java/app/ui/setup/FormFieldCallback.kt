package app.ui.setup

import app.provisioning.ProvisioningOptions
import app.provisioning.ui.MailSettingsViewModel

/**
 * Checkbox callback of the provisioning form: [index] 0 to 9 is the section in ProvisioningOptions'
 * order (company data, logo, mail, articles, forms, legal texts, number ranges, master address,
 * pairing key, admin PIN); the new value replaces only that flag.
 */
class FormFieldCallback(private val viewModel: MailSettingsViewModel, private val index: Int) : v5.k_2 {
    override fun invoke(p1: Any?): Any {
        val value = p1 as Boolean
        val form = viewModel.mailDraftState.value
        // Every bit but the index's keeps the original flag.
        val options = ProvisioningOptions.copy(form.options, value, value, value, value, value, value, value, value, value, value, 1023 and (1 shl index).inv())
        viewModel.mailDraftState.value = form.copy(options = options)
        return Unit
    }
}
