/*
 * Holds the device settings draft and the admin PIN inputs for the settings screen, and exposes
 * them together as one SettingsUiState. Construction launches loading of the draft in
 * viewModelScope. The screen's commands go through SettingsAction with a numeric id. The five
 * mutable flows are the state, and uiState only combines them and never writes back.
 */
package app.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import R6.MutableStateFlowImpl
import app.database.dao.DeviceSettingsDao
import app.security.DeviceStore as DeviceIdentity
import app.settings.SettingsAction
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DeviceSettingsViewModel(
    val deviceSettingsDao: DeviceSettingsDao,
    internal val deviceIdentity: DeviceIdentity
) : ViewModel() {

    val settingsState = MutableStateFlow<DeviceSettingsEntity?>(null)
    val message = MutableStateFlow("")
    @JvmField val pinError = MutableStateFlowImpl("")
    @JvmField val pin = MutableStateFlow("")
    @JvmField val pinConfirmation = MutableStateFlow("")

    init {
        viewModelScope.launch {
            initializeDeviceSettingsDraft()
        }
    }

    /**
     * The combines are nested: three flows become a Triple, the two PIN fields a Pair, and the
     * outer lambda destructures both. syncNow is always false here. The combined state stays
     * active while a collector is present and for 5000 ms after the last one leaves. Until the
     * first combination it shows no settings and empty strings.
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

    fun updateSettings(update: (Any?) -> Any?) {
        // Does nothing while no draft is loaded, because the let yields null. The update must
        // return a DeviceSettingsEntity, or the cast throws ClassCastException.
        settingsState.value = settingsState.value?.let { update(it) as DeviceSettingsEntity }
    }

    internal suspend fun initializeDeviceSettingsDraft() = DeviceSettingsInitializer(this).initialize()

    fun setPin(value: String) {
        // Keeps only digits, so "12a 3" becomes "123". Clearing pinError on each edit removes a
        // stale validation message.
        pin.value = value.filter { it.isDigit() }
        pinError.value = ""
    }

    fun setPinConfirmation(value: String) {
        pinConfirmation.value = value.filter { it.isDigit() }
        pinError.value = ""
    }

    // The screen's buttons run the first commit's app.settings.SettingsAction by its id.

    /** "Speichern": schreibt den Entwurf. */
    fun save() {
        SettingsAction(this, 0).invoke()
    }

    /** "Einstellungen zurücksetzen". */
    fun reset() {
        SettingsAction(this, 1).invoke()
    }

    /** "PIN setzen": erst die Länge, dann die Wiederholung. */
    fun setAdminPin() {
        SettingsAction(this, 2).invoke()
    }

    /** "PIN entfernen". */
    fun removeAdminPin() {
        SettingsAction(this, 3).invoke()
    }

}
