package app.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.DeviceSettingsDao
import app.security.DeviceStore as DeviceIdentity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds an editable settings draft plus the PIN inputs and feedback texts. uiState merges them
 * into one state for the screen.
 */
class DeviceSettingsViewModel(
    val deviceSettingsDao: DeviceSettingsDao,
    internal val deviceIdentity: DeviceIdentity
) : ViewModel() {

    val settingsState = MutableStateFlow<DeviceSettingsEntity?>(null)
    val message = MutableStateFlow("")
    val pinError = MutableStateFlow("")
    val pin = MutableStateFlow("")
    val pinConfirmation = MutableStateFlow("")

    /**
     * Launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            initializeDeviceSettingsDraft()
        }
    }

    /**
     * The five sources are grouped into a Triple and a Pair and then merged. Every source is a
     * MutableStateFlow with a starting value, so the first state is emitted at once. Collection
     * stops 5 000 ms after the last subscriber leaves. syncNow is always false here.
     */
    val uiState: StateFlow<SettingsUiState> = combine(
        combine(settingsState, message, pinError) { saved, currentMessage, currentPinError ->
            Triple(saved, currentMessage, currentPinError)
        },
        combine(pin, pinConfirmation) { first, second -> first to second }
    ) { (saved, currentMessage, currentPinError), currentPins ->
        SettingsUiState(
            settings = saved,
            message = currentMessage,
            pinError = currentPinError,
            pin = currentPins.first,
            pinConfirmation = currentPins.second,
            syncNow = false
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = SettingsUiState(
            settings = null,
            message = "",
            pinError = "",
            pin = "",
            pinConfirmation = "",
            syncNow = false
        )
    )

    /**
     * Does nothing while no draft is loaded, because a null settingsState stays null.
     */
    fun updateSettings(update: (Any?) -> Any?) {
        settingsState.value = settingsState.value?.let { update(it) as DeviceSettingsEntity }
    }

    internal suspend fun initializeDeviceSettingsDraft() = DeviceSettingsInitializer(this).initialize()

    fun setPin(value: String) {
        pin.value = value.filter { it.isDigit() }
        pinError.value = ""
    }

    fun setPinConfirmation(value: String) {
        pinConfirmation.value = value.filter { it.isDigit() }
        pinError.value = ""
    }

    /** "Speichern": schreibt den Entwurf. */
    fun save() {
        viewModelScope.launch { SaveDeviceSettingsJob(this@DeviceSettingsViewModel).save() }
    }

    /** "Einstellungen zurücksetzen". */
    fun reset() {
        viewModelScope.launch { ResetSettingsJob(this@DeviceSettingsViewModel).reset() }
    }

    /** "PIN setzen": erst die Länge, dann die Wiederholung (wie SettingsAction Fall 2). */
    fun setAdminPin() {
        val first = pin.value
        if (first.length < 4) {
            pinError.value = "Die Admin-PIN muss mindestens 4 Ziffern haben."
        } else if (first == pinConfirmation.value) {
            viewModelScope.launch { saveAdminPin(this@DeviceSettingsViewModel, first) }
        } else {
            pinError.value = "Die beiden PINs stimmen nicht überein."
        }
    }

    /** "PIN entfernen". */
    fun removeAdminPin() {
        viewModelScope.launch { AdminPinRemover(this@DeviceSettingsViewModel).remove() }
    }

}
