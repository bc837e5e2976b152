package app.ui.setup

import app.provisioning.ui.MailSettingsViewModel

/** Button callback of the provisioning form; [kind] 1 is "Konfigurationsdatei erstellen". */
class ViewModelAction(private val viewModel: MailSettingsViewModel, private val kind: Int) : v5.a_2 {
    override fun invoke(): Any {
        if (kind == 1) viewModel.createConfigFile()
        return Unit
    }
}
