package app.sync.settings

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity

/** Teil des UI-States — Gerätedaten, Formulare und Statusmeldungen. */
data class LocalPart(
    val settings: DeviceSettingsEntity?,
    val message: String,
    val errorText: String,
    val isBusy: Boolean,
    val newClient: NewClientState,
    val hasToken: Boolean
)
