package app.channel

import app.provisioning.ui.FeedbackState
import app.provisioning.ui.MailSettingsViewModel

/** Messages of the configuration file transfer (saving the created file where the user chose). */
object TransferMessages {
    /** Shows [message] as the screen's error; the busy flag and an earlier message go. */
    @JvmStatic
    fun setTransferUserMessage(viewModel: MailSettingsViewModel, message: String) {
        viewModel.smtpFormState.value = FeedbackState(error = message)
    }
}
