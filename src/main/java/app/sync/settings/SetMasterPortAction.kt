package app.sync.settings

/**
 * Setzt den Port des eingebetteten Sync-Servers. Wirkt erst beim nächsten Server-Start.
 */
internal suspend fun SetMasterPortAction(
    port: Int,
    viewModel: DeviceSyncViewModel,
) {
    // Keeps the port in 1024 to 65535. For example, 80 becomes 1024 and 70000 becomes 65535.
    val sanitizedPort = port.coerceIn(1024, 65535)
    // If the port is unchanged, nothing is written. If the settings are not loaded, the port is
    // always written.
    if (sanitizedPort == viewModel.deviceSettings.value?.masterPort) return
    viewModel.applySettingsUpdate { masterPort = sanitizedPort }
    viewModel.statusMessage.value = "Der Sync-Server nutzt ab dem nächsten Start den Port $sanitizedPort."
}
