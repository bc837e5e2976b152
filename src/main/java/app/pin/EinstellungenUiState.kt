/*
 * Screen state for the settings page: the editable settings draft, feedback texts, both admin PIN
 * inputs and whether a PIN exists.
 */
package app.pin

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity

internal data class EinstellungenUiState(
    val draft: DeviceSettingsEntity? = null,
    val message: String = "",
    val errorText: String = "",
    val adminPinInput: String = "",
    val adminPinConfirmation: String = "",
    val adminPinConfigured: Boolean = false
)
