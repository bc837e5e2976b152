/*
 * Walks first-run setup through eight steps. The screen state is a SetupUiState in uiState,
 * exposed read-only as state, and every change replaces it with a copy. A SetupProgress is kept
 * beside it and written through SetupStore whenever a step change is persisted. On construction
 * the stored progress is loaded first, and then AdvanceSetupStep restores the step in
 * viewModelScope. The setters only edit the UI state and clear its error. weiter writes what the
 * current step holds through helpers and DAOs, and moves on only if no error was set in the
 * meantime.
 */
package app.branding2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.CompanyDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.NumberRangeDao
import app.database.dao.SmtpConfigDao
import app.mail2.MailSender
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.setup.OnboardingStep
import app.setup.SetupProgress
import app.setup.SetupStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.Ids
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.File

/**
 * Führt in acht Schritten durch die Ersteinrichtung.
 */
class OnboardingViewModel(
    private val companyDao: CompanyDao,
    internal val smtpConfigDao: SmtpConfigDao,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val numberRangeDao: NumberRangeDao,
    @JvmField internal val fileStorage: FileStorage,
    internal val cryptoManager: KeystoreCipher,
    internal val smtpMailer: MailSender,
    internal val deviceIdentity: DeviceStore,
    private val fortschrittSpeicher: SetupStore,
    @JvmField internal val context: Context
) : ViewModel() {

    /**
     * The start state is index 0 at WILLKOMMEN with empty texts. Collectors of state see each copy
     * assigned here as a new value.
     */
    internal val uiState = MutableStateFlow(
        SetupUiState(
            0, OnboardingStep.WILLKOMMEN, "Schritt 1 von 8", 0.0f, null, null, "", "", false, null,
            "", "", "", false, "", ""
        )
    )

    val state: StateFlow<SetupUiState> = uiState.asStateFlow()

    /**
     * This placeholder is replaced in init. goToStep, ueberspringen and weiter then copy it and
     * save it again.
     */
    internal var progress = SetupProgress(0, emptySet(), false)

    init {
        // The progress is loaded before the restore coroutine is launched, so restoreStep already
        // sees the stored value.
        progress = fortschrittSpeicher.load()
        viewModelScope.launch {
            AdvanceSetupStep(this@OnboardingViewModel).restoreStep()
        }
    }

    /**
     * Laedt Firma, SMTP-Einstellungen und Geraeteeinstellungen. Fehlt Firma oder SMTP-Eintrag,
     * wird ein leerer Datensatz angelegt.
     */
    private suspend fun loadInitialData() {
        // This may be null. In that case the prefix stays empty, user management is off and the
        // number ranges get an empty device id.
        val deviceSettings = deviceSettingsDao.getDeviceSettings()
        // A missing company becomes a new empty record in the UI state only; this method does not
        // write it.
        val company = companyDao.getCompany() ?: CompanyEntity(
            uuid = Ids.newUuid(),
            companyName = "",
            updatedAt = System.currentTimeMillis(),
            originDeviceId = deviceIdentity.currentDeviceId()
        )
        val now = System.currentTimeMillis()
        val smtp = smtpConfigDao.getSmtpConfig() ?: SmtpConfigEntity(
            uuid = Ids.newUuid(),
            createdAt = now,
            updatedAt = now,
            originDeviceId = deviceIdentity.currentDeviceId()
        )
        uiState.value = uiState.value.copy(
            company = company,
            smtp = smtp,
            logoPath = company.logoPath,
            employeePrefix = deviceSettings?.employeePrefix ?: "",
            userManagementEnabled = deviceSettings != null && deviceSettings.userManagementEnabled
        )
        // The device id comes from the stored settings, so without settings the default ranges are
        // created with an empty id.
        ensureDefaultNumberRanges(deviceSettings?.deviceId ?: "")
    }

    fun updateCompany(transform: (CompanyEntity) -> CompanyEntity) {
        uiState.value = uiState.value.copy(
            company = uiState.value.company?.let(transform),
            error = ""
        )
    }

    /**
     * Legt die Standard-Nummernkreise an, solange es noch keinen Nummernkreis fuer Auftraege gibt.
     */
    private suspend fun ensureDefaultNumberRanges(deviceId: String) {
        // Only the ORDER range under an empty key is checked. If it exists, none of the four
        // defaults is inserted.
        if (numberRangeDao.getNumberRange(DocumentNumberType.ORDER, "") != null) {
            return
        }
        val now = System.currentTimeMillis()
        // Each pattern combines a type letter code with the {YYYY}, {PREFIX} and {0000}
        // placeholders. Each entity gets its own uuid and the same now, passed twice.
        val defaults = listOf(
            DocumentNumberType.ORDER to "AU-{YYYY}-{PREFIX}-{0000}",
            DocumentNumberType.DELIVERY_NOTE to "LS-{YYYY}-{PREFIX}-{0000}",
            DocumentNumberType.INVOICE to "RE-{YYYY}-{PREFIX}-{0000}",
            DocumentNumberType.REPORT to "RB-{YYYY}-{PREFIX}-{0000}"
        )
        for ((type, pattern) in defaults) {
            numberRangeDao.insertNumberRange(
                NumberRangeEntity(Ids.newUuid(), type, pattern, "", 0, 4, true, now, now, deviceId)
            )
        }
    }

    fun goToStep(index: Int, persist: Boolean) {
        // The index is kept within the known steps. For example, zurueck on the first step passes
        // -1, which becomes 0.
        val clamped = index.coerceIn(0, OnboardingStep.all.lastIndex)
        // With persist false the screen moves but the stored progress stays as it was.
        if (persist) {
            progress = progress.copy(schrittIndex = clamped)
            fortschrittSpeicher.save(progress)
        }
        // For clamped 2 the label reads "Schritt 3 von 8" and stepProgress is (2 + 1) / 8 = 0.375.
        // Message and error are cleared on every move.
        val steps = OnboardingStep.entries
        uiState.value = uiState.value.copy(
            stepIndex = clamped,
            step = steps[clamped.coerceIn(0, steps.lastIndex)],
            stepLabel = "Schritt ${clamped + 1} von 8",
            stepProgress = (clamped + 1.0f) / 8,
            message = "",
            error = ""
        )
    }

    fun updateSmtp(transform: (SmtpConfigEntity) -> SmtpConfigEntity) {
        uiState.value = uiState.value.copy(
            smtp = uiState.value.smtp?.let(transform),
            error = ""
        )
    }

    internal suspend fun loadSetupData() = loadInitialData()

    /** Writes the logo to <baseDir>/branding/logo.png, as LogoFileWriter does. */
    internal fun storeLogo(bytes: ByteArray): File {
        val dir = File(fileStorage.baseDir, "branding")
        dir.mkdirs()
        return File(dir, "logo.png").also { it.writeBytes(bytes) }
    }

    /** A null Uri (picker cancelled) changes nothing. */
    fun onLogoSelected(uri: Uri?) {
        // ImportLogo runs in viewModelScope, so the import outlives neither the ViewModel nor its
        // scope.
        if (uri != null) viewModelScope.launch { ImportLogo(this@OnboardingViewModel).importLogo(uri) }
    }

    /** A company field change: the entity in, its copy out (StringValueUpdater, EntityFieldSetter...). */
    @Suppress("UNCHECKED_CAST")
    fun onFieldChange(update: (Nothing) -> Any?) = updateCompany { (update as (Any?) -> Any?)(it) as CompanyEntity }

    /**
     * The lambda receives the current SMTP entity and must return the changed copy. If smtp is
     * still null, nothing changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun onSmtpFieldChange(update: (Nothing) -> Any?) = updateSmtp { (update as (Any?) -> Any?)(it) as SmtpConfigEntity }

    /**
     * The password lives only in the UI state until saving or the test mail encrypts it.
     */
    fun setSmtpPassword(text: String) {
        uiState.value = uiState.value.copy(smtpPassword = text, error = "")
    }

    fun setzeSmtpTestEmpfaenger(text: String) {
        uiState.value = uiState.value.copy(smtpTestRecipient = text.trim(), error = "")
    }

    fun testnachrichtSenden() = sendTestMail()

    fun setzeMitarbeiterAktiv(active: Boolean) {
        uiState.value = uiState.value.copy(userManagementEnabled = active, error = "")
    }

    fun setzeMitarbeiterKuerzel(text: String) {
        // For example, " ab " becomes "AB".
        uiState.value = uiState.value.copy(employeePrefix = text.trim().uppercase(), error = "")
    }

    fun setzeAdminPin(text: String) {
        // Non-digits are dropped, so "12a4" is stored as "124".
        uiState.value = uiState.value.copy(adminPin = text.filter { it.isDigit() }, error = "")
    }

    fun setzeAdminPinWiederholung(text: String) {
        uiState.value = uiState.value.copy(adminPinRepeat = text.filter { it.isDigit() }, error = "")
    }

    /**
     * Going back is saved as progress just like going forward.
     */
    fun zurueck() = goToStep(uiState.value.stepIndex - 1, true)

    /** Skips a skippable step without saving it; the step is remembered as skipped. */
    fun ueberspringen() {
        // A step that is not skippable ignores the call.
        val step = uiState.value.step
        if (!step.isSkippable) return
        // The skipped set holds step names, so skipping the same step twice records it once.
        progress = progress.copy(uebersprungeneSchritte = progress.uebersprungeneSchritte + step.name)
        goToStep(uiState.value.stepIndex + 1, true)
    }

    /**
     * Saves what the current step holds, then moves on. A check that fails (a PIN too short or not
     * repeated) keeps the step and shows its error. On the last step the setup is finished.
     */
    fun weiter() {
        viewModelScope.launch {
            // This snapshot fixes the step and its values. The error is cleared before the step is
            // saved, so any error seen below comes from this save.
            val state = uiState.value
            uiState.value = state.copy(error = "")
            when (state.step) {
                OnboardingStep.FIRMA, OnboardingStep.LOGO, OnboardingStep.STEUER_BANK ->
                    SaveCompany(this@OnboardingViewModel, companyDao).saveCompanyData()
                // A blank host skips saving, and the step is passed without an error.
                OnboardingStep.EMAIL -> if (state.smtp?.host?.isNotBlank() == true) saveSmtpSettings()
                OnboardingStep.MITARBEITER -> {
                    SaveAdminPin(this@OnboardingViewModel, deviceSettingsDao).saveAdminPin()
                    // The settings are read after saveAdminPin has returned, and only an existing
                    // record receives the prefix.
                    val settings = deviceSettingsDao.getDeviceSettings()
                    if (uiState.value.error.isBlank() && settings != null && state.employeePrefix.isNotBlank()) {
                        deviceSettingsDao.insertDeviceSettings(
                            settings.copy(employeePrefix = state.employeePrefix, updatedAt = System.currentTimeMillis())
                        )
                    }
                }
                // The last step only marks setup as done and returns before the move below.
                OnboardingStep.FERTIG -> {
                    progress = progress.copy(abgeschlossen = true)
                    fortschrittSpeicher.save(progress)
                    return@launch
                }
                else -> Unit
            }
            // goToStep clears the message, so the one set while saving is put back after the move.
            if (uiState.value.error.isBlank()) {
                val text = uiState.value.message
                goToStep(state.stepIndex + 1, true)
                uiState.value = uiState.value.copy(message = text)
            }
        }
    }

    /** The default number ranges for this device (KeyIterationContinuation's frame). */
    suspend fun createNumberRanges(deviceId: String?) = ensureDefaultNumberRanges(deviceId.orEmpty())

    /**
     * This exposes the initial load as a static suspend function that takes the ViewModel as its
     * argument.
     */
    companion object {
        /** The start load in its static form, as SettingsLoadContinuation resumes it. */
        @JvmStatic
        suspend fun loadSetupData(viewModel: OnboardingViewModel) = viewModel.loadInitialData()
    }
}
