package de.norvoto.pro.core.sync

import kotlinx.serialization.Serializable

/**
 * Anfrage eines Mitarbeiter-Geräts an POST /sync/delta: die lokal geänderten Datensätze und der
 * Stand ([since]), ab dem die Zentrale ihre Änderungen der angefragten Tabellen liefert.
 */
@Serializable
data class SyncDeltaRequest(
    val deviceId: String,
    val deviceName: String = "",
    val since: Long = 0L,
    val tables: List<String> = emptyList(),
    val records: List<SyncRecord> = emptyList(),
)
