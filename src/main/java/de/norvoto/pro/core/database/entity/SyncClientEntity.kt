package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.UserRole

/**
 * Datensatz für genau **einen** verbundenen Client (Techniker-Gerät).
 *
 * Für jeden verbundenen Benutzer entsteht eine separate Zeile.
 */
data class SyncClientEntity(
    val uuid: String,

    /** Geräte-ID des verbundenen Clients. */
    val deviceId: String,

    /** Optionale Verknüpfung mit einem bestimmten Gerät; leer wenn keine. */
    val linkedDeviceId: String = "",

    /** Name des Technikers. */
    val employeeName: String,

    /** Kürzel bzw. Präfix des Technikers. */
    val employeePrefix: String = "",

    /** Hash des Auth-Tokens. */
    val tokenHash: String,

    /** Kurzer Hinweis auf das Token zur Identifikation durch Menschen. */
    val tokenHint: String = "",

    /** true → Der Zugang dieses Clients wurde gesperrt. */
    val isRevoked: Boolean = false,

    /** Zeitpunkt des letzten Sync-Zyklus; null wenn noch nie synchronisiert. */
    val lastSyncAt: Long? = null,

    /** Anzeigename des verbundenen Geräts für die Benutzeroberfläche. */
    val deviceName: String = "",

    val role: UserRole = UserRole.TECHNICIAN,

    val createdAt: Long,

    val updatedAt: Long,

    val originDeviceId: String,

    val isDeleted: Boolean = false,
)
