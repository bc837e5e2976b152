package app.provisioning.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.UserDao
import app.provisioning.DeviceProvisioner
import app.provisioning.ImportSummary
import app.provisioning.ProvisioningExporter
import app.provisioning.ProvisioningOptions
import app.security.SyncTokenStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.File
import java.util.regex.Pattern

class MailSettingsViewModel(
    userDao: UserDao,
    val configExporter: ProvisioningExporter,
    val configImporter: DeviceProvisioner,
    private val syncTokenStore: SyncTokenStore
) : ViewModel() {
    val mailDraftState = MutableStateFlow(FormState("", "", "", "", ProvisioningOptions()))
    val smtpFormState = MutableStateFlow(FeedbackState())
    val selectedUserState = MutableStateFlow<File?>(null)
    val searchTextState = MutableStateFlow("")
    val selectedOrderState = MutableStateFlow<ImportSummary?>(null)
    /**
     * The three helper flows are packed into a Triple read back as first, second and third, so
     * their order must stay file, token hint, import summary. The sync token is read whenever any
     * source emits but is not observed, so a token change alone does not refresh the state.
     * Upstream stays active for 5 seconds after the last collector leaves.
     */
    val uiState: StateFlow<ProvisioningUiState> = combine(
        userDao.observeActiveUsers(),
        mailDraftState,
        smtpFormState,
        combine(selectedUserState, searchTextState, selectedOrderState, ::Triple)
    ) { users, form, feedback, helpers ->
        ProvisioningUiState(
            employees = users,
            displayName = form.displayName,
            employeePrefix = form.employeePrefix,
            pin = form.pin,
            pinConfirmation = form.pinConfirmation,
            options = form.options,
            isExporting = feedback.isBusy,
            exportFile = helpers.first,
            exportTokenHint = helpers.second,
            lastImportSummary = helpers.third,
            message = feedback.message,
            error = feedback.error,
            hasSyncToken = syncTokenStore.getSyncToken() != null
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ProvisioningUiState(emptyList(), "", "", "", "", ProvisioningOptions(), false, null, "", null, "", "", false)
    )

    fun setDisplayName(text: String) {
        mailDraftState.value = mailDraftState.value.copy(displayName = text)
    }

    /** The prefix is kept in capitals, as in the number ranges. */
    fun setEmployeePrefix(text: String) {
        mailDraftState.value = mailDraftState.value.copy(employeePrefix = text.uppercase())
    }

    /** PIN fields take digits only. */
    fun setPin(text: String) {
        mailDraftState.value = mailDraftState.value.copy(pin = text.filter { it.isDigit() })
    }

    fun setPinConfirmation(text: String) {
        mailDraftState.value = mailDraftState.value.copy(pinConfirmation = text.filter { it.isDigit() })
    }

    /**
     * Replacing the whole FeedbackState clears the busy flag, message and error together.
     */
    fun dismissExportMessage() {
        smtpFormState.value = FeedbackState()
    }

    /** Drops the created file and its token hint once the file was handed on (saved or failed). */
    fun clearTransferResult() {
        selectedUserState.value = null
        searchTextState.value = ""
    }

    /** Clears the feedback after another employee was picked for the form. */
    fun resetSmtpForm() {
        smtpFormState.value = FeedbackState()
    }

    /** "Konfigurationsdatei erstellen": builds, encrypts and writes the file of the form's employee. */
    fun createConfigFile() {
        val form = mailDraftState.value
        smtpFormState.value = FeedbackState(isBusy = true)
        viewModelScope.launch { CreateConfigFileAction(form, this@MailSettingsViewModel).execute() }
    }

    /** Reads a configuration file with its PIN and applies it to this device. */
    fun importConfigFile(data: ByteArray, pin: String) {
        smtpFormState.value = FeedbackState(isBusy = true)
        viewModelScope.launch { ImportConfigAction(data, pin, this@MailSettingsViewModel).execute() }
    }

    /** Dateiname aus dem Anzeigenamen: alles außer Buchstaben (samt Umlauten und ß), Ziffern, "_" und "-"
     * wird zu "_"; ist danach nichts übrig, wird "Mitarbeiter" verwendet. */
    fun makeConfigFileName(displayName: String): String {
        val withoutUnsafeChars = Pattern.compile("[^A-Za-z0-9äöüÄÖÜß_-]").matcher(displayName).replaceAll("_")
        // Only leading and trailing underscores are removed, e.g. "Team Nord!" becomes
        // "Team_Nord_" and then "Team_Nord". A name of only spaces trims to "" and takes the
        // fallback.
        val trimmed = withoutUnsafeChars.trim('_')
        return "Konfiguration-${trimmed.ifBlank { "Mitarbeiter" }}"
    }
}
