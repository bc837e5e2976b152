package app.branding2

import android.content.Context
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

/**
 * Führt in acht Schritten durch die Ersteinrichtung.
 */
class OnboardingViewModel(
    private val companyDao: CompanyDao,
    internal val smtpConfigDao: SmtpConfigDao,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val numberRangeDao: NumberRangeDao,
    private val fileStorage: FileStorage,
    internal val cryptoManager: KeystoreCipher,
    internal val smtpMailer: MailSender,
    private val deviceIdentity: DeviceStore,
    private val fortschrittSpeicher: SetupStore,
    private val context: Context
) : ViewModel() {

    /**
     * The positional start values are index 0 with label "Schritt 1 von 8" and progress 0.0, and
     * no company or SMTP data yet.
     */
    internal val uiState = MutableStateFlow(
        SetupUiState(
            0, OnboardingStep.WILLKOMMEN, "Schritt 1 von 8", 0.0f, null, null, "", "", false, null,
            "", "", "", false, "", "", false
        )
    )

    val state: StateFlow<SetupUiState> = uiState.asStateFlow()

    private var progress = SetupProgress(0, emptyList(), false)

    /**
     * The saved progress is loaded synchronously, and only then is the database load started.
     */
    init {
        progress = fortschrittSpeicher.load()
        viewModelScope.launch {
            loadInitialData()
        }
    }

    /**
     * Laedt Firma, SMTP-Einstellungen und Geraeteeinstellungen. Fehlt Firma oder SMTP-Eintrag,
     * wird ein leerer Datensatz angelegt.
     */
    private suspend fun loadInitialData() {
        val deviceSettings = deviceSettingsDao.getDeviceSettings()
        // A missing company or SMTP entry is only created in memory here. It is written when it is
        // saved later.
        val company = companyDao.getCompany() ?: CompanyEntity(
            id = Ids.newUuid(),
            name = "",
            updatedAt = System.currentTimeMillis(),
            deviceId = deviceIdentity.currentDeviceId()
        )
        val now = System.currentTimeMillis()
        val smtp = smtpConfigDao.getSmtpConfig() ?: SmtpConfigEntity(
            id = Ids.newUuid(),
            createdAt = now,
            updatedAt = now,
            deviceId = deviceIdentity.currentDeviceId()
        )
        uiState.value = uiState.value.copy(
            company = company,
            smtp = smtp,
            logoPath = company.logoPath,
            employeePrefix = deviceSettings?.employeePrefix ?: "",
            userManagementEnabled = deviceSettings != null && deviceSettings.userManagementEnabled
        )
        // Without device settings, the number ranges get an empty device id.
        ensureDefaultNumberRanges(deviceSettings?.deviceId ?: "")
    }

    /**
     * Until the initial load is done, company is null and the transform is ignored. Any previous
     * error is cleared.
     */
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
        // Only the order range with an empty prefix is checked. If it exists, none of the four
        // defaults are created, even if others are missing.
        if (numberRangeDao.getNumberRange(DocumentNumberType.ORDER, "") != null) {
            return
        }
        val now = System.currentTimeMillis()
        val defaults = listOf(
            DocumentNumberType.ORDER to "AU-{YYYY}-{PREFIX}-{0000}",
            DocumentNumberType.DELIVERY_NOTE to "LS-{YYYY}-{PREFIX}-{0000}",
            DocumentNumberType.INVOICE to "RE-{YYYY}-{PREFIX}-{0000}",
            DocumentNumberType.REPORT to "RB-{YYYY}-{PREFIX}-{0000}"
        )
        for ((type, pattern) in defaults) {
            // All four ranges share the same timestamp and device id.
            numberRangeDao.insertNumberRange(
                NumberRangeEntity(Ids.newUuid(), type, pattern, "", 0, 4, true, now, now, deviceId)
            )
        }
    }

    fun goToStep(index: Int, persist: Boolean) {
        // Out-of-range indices are clamped, for example -1 becomes 0.
        val clamped = index.coerceIn(0, OnboardingStep.all.lastIndex)
        // With persist false, the view changes but the stored progress stays as it was.
        if (persist) {
            progress = progress.copy(currentStep = clamped)
            fortschrittSpeicher.save(progress)
        }
        val steps = OnboardingStep.entries
        // The label and progress assume eight steps. Index 2 gives "Schritt 3 von 8" and 3/8 =
        // 0.375.
        uiState.value = uiState.value.copy(
            stepIndex = clamped,
            step = steps[clamped.coerceIn(0, steps.lastIndex)],
            stepLabel = "Schritt ${clamped + 1} von 8",
            stepProgress = (clamped + 1.0f) / 8,
            message = "",
            error = ""
        )
    }

    /**
     * Until the SMTP entry is loaded, the transform is ignored.
     */
    fun updateSmtp(transform: (SmtpConfigEntity) -> SmtpConfigEntity) {
        uiState.value = uiState.value.copy(
            smtp = uiState.value.smtp?.let(transform),
            error = ""
        )
    }

    companion object
}
