package app.pin

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity

/**
 * Was der Einstellungs-Bildschirm zeigt: der Entwurf, Meldung, PIN-Fehler und die beiden
 * PIN-Eingaben. syncNow ist der sechste Wert, den DeviceSettingsViewModel immer false setzt.
 */
data class SettingsUiState(
    val settings: DeviceSettingsEntity?,
    val message: String,
    val pinError: String,
    val pin: String,
    val pinConfirmation: String,
    val syncNow: Boolean
) {
    /** Ob eine Admin-PIN gesetzt ist (dann gibt es "PIN entfernen"). */
    val hasPin: Boolean get() = !settings?.adminPinHash.isNullOrBlank()
}
