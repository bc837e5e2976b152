package app.branding

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.CompanyDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.NumberRangeDao
import app.storage.FileStorage
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.Ids
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.File

/**
 * Firmendaten, Logo und Nummernkreise (Route "firmendaten"). Der Entwurf der Firma wird erst
 * mit save() geschrieben; Nummernkreise werden bei jeder Änderung gespeichert.
 */
class CompanyViewModel(
    val companyDao: CompanyDao,
    val numberRangeDao: NumberRangeDao,
    val deviceSettingsDao: DeviceSettingsDao,
    @JvmField val fileStorage: FileStorage,
    @JvmField val context: Context
) : ViewModel() {

    val _companyState = MutableStateFlow<CompanyEntity?>(null)
    val _message = MutableStateFlow("")
    private val _numberRanges = MutableStateFlow<List<NumberRangeEntity>>(emptyList())

    /** The company draft, as LogoClearAction reads and replaces it. */
    val company: MutableStateFlow<CompanyEntity?> get() = _companyState
    val statusMessage: MutableStateFlow<String> get() = _message
    val numberRanges: StateFlow<List<NumberRangeEntity>> get() = _numberRanges

    val uiState: StateFlow<MandantUiState> = combine(_companyState, _numberRanges, _message) { draft, ranges, text ->
        MandantUiState(draft, ranges, text)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MandantUiState())

    init {
        viewModelScope.launch {
            CompanyDefaultsInitializer(this@CompanyViewModel).initialize()
            reloadNumberRanges()
        }
    }

    /** A field change of the draft (StringValueUpdater, SettingsUpdate: the entity in, its copy out). */
    fun onEvent(update: (Any?) -> Any?) {
        _companyState.value = _companyState.value?.let { update(it) as CompanyEntity }
    }

    fun save() {
        viewModelScope.launch { SaveCompanyAction(this@CompanyViewModel).execute() }
    }

    /** Übernimmt ein gewähltes Bild als Logo (höchstens 512 KB); null bei abgebrochener Auswahl. */
    fun loadLogo(uri: Uri?) {
        if (uri == null) return
        viewModelScope.launch { LogoUploadAction(this@CompanyViewModel, uri).execute() }
    }

    /** Writes the logo to <baseDir>/branding/logo.png, as LogoFileWriter does. */
    fun writeLogoBytes(bytes: ByteArray): File {
        val dir = File(fileStorage.baseDir, "branding")
        dir.mkdirs()
        return File(dir, "logo.png").also { it.writeBytes(bytes) }
    }

    /** Changes one number range and saves it at once. */
    fun updateNumberRange(uuid: String, update: (Any?) -> Any?) {
        viewModelScope.launch {
            SaveNumberRangeAction(this@CompanyViewModel, uuid) { update(it) as NumberRangeEntity }.execute()
            reloadNumberRanges()
        }
    }

    /** "Auftragsnummernkreis anlegen": only when there is no order range yet. */
    fun createOrderRange() {
        viewModelScope.launch {
            if (numberRangeDao.findActiveRange(DocumentNumberType.ORDER, "") == null) {
                createDefaultNumberRange(deviceSettingsDao.getDeviceSettings()?.deviceId.orEmpty())
                _message.value = "Nummernkreis für Aufträge angelegt."
            }
        }
    }

    /** The default order range AU-{YYYY}-{PREFIX}-{0000}, as the setup wizard creates it. */
    suspend fun createDefaultNumberRange(deviceId: String) {
        val now = System.currentTimeMillis()
        numberRangeDao.upsert(
            NumberRangeEntity(Ids.newUuid(), DocumentNumberType.ORDER, "AU-{YYYY}-{PREFIX}-{0000}", "", 0, 4, true, now, now, deviceId)
        )
        reloadNumberRanges()
    }

    private suspend fun reloadNumberRanges() {
        _numberRanges.value = numberRangeDao.getAllNumberRanges()
    }

    companion object {
        /** The logo upload in its static suspend form, as LogoLoadContinuation resumes it. */
        @JvmStatic
        suspend fun loadLogo(viewModel: CompanyViewModel, uri: Uri?) {
            if (uri != null) LogoUploadAction(viewModel, uri).execute()
        }
    }
}
