/*
 * Turns this device's role as the central sync host on or off. The setting is saved first, then
 * MasterSyncService is sent a start or stop action, and the outcome is logged under
 * device_settings and shown to the user. Any Exception along the way is caught, logged as FAILED
 * and shown with a retry hint, and busy is set around the whole run.
 */
package app.sync.settings

import android.content.Intent
import de.norvoto.pro.core.database.model.SyncStatus
import de.norvoto.pro.feature.sync.service.MasterSyncService
import app.errors.ErrorMessages

/**
 * Setzt dieses Gerät als Zentrale (Master-Modus) ein/aus und startet/stoppt den Foreground-Service.
 */
internal suspend fun ToggleMasterModeAction(
    viewModel: DeviceSyncViewModel,
    enabled: Boolean,
) {
    viewModel.busy.value = true
    // Both messages are cleared so that no text from an earlier action stays visible while this
    // one runs.
    viewModel.statusMessage.value = ""
    viewModel.detailMessage.value = ""
    try {
        viewModel.applySettingsUpdate { isMasterDevice = enabled }
        if (enabled) {
            val intent = Intent(viewModel.context, MasterSyncService::class.java)
                .setAction("de.norvoto.pro.action.START_MASTER_SYNC")
            // Starting uses startForegroundService, so the service must promote itself to the
            // foreground soon after it starts.
            viewModel.context.startForegroundService(intent)
            // The logged port is 8099 when no settings are loaded.
            viewModel.recordStatus(
                entity = "device_settings",
                status = SyncStatus.SUCCESS,
                message = "Der Master-Modus wurde eingeschaltet. Der Sync-Server läuft auf Port ${viewModel.deviceSettings.value?.masterPort ?: 8099}.",
            )
            viewModel.statusMessage.value = "Dieses Gerät ist jetzt die Zentrale. Der Sync-Server läuft."
        } else {
            val intent = Intent(viewModel.context, MasterSyncService::class.java)
                .setAction("de.norvoto.pro.action.STOP_MASTER_SYNC")
            viewModel.context.startService(intent)
            viewModel.recordStatus(
                entity = "device_settings",
                status = SyncStatus.SUCCESS,
                message = "Der Master-Modus wurde ausgeschaltet. Der Sync-Server wurde beendet.",
            )
            viewModel.statusMessage.value = "Der Master-Modus wurde beendet. Der Sync-Server läuft nicht mehr."
        }
    } catch (exception: Exception) {
        viewModel.recordStatus(
            entity = "device_settings",
            status = SyncStatus.FAILED,
            message = "Der Master-Modus konnte nicht umgeschaltet werden: ${exception.message}",
        )
        viewModel.statusMessage.value = ErrorMessages.withHint(
            message = exception.message.orEmpty(),
            hint = "Prüfe, ob deine App im Vordergrund bleibt, und schalte den Master-Modus danach noch einmal um",
        )
    }
    viewModel.busy.value = false
}
