/*
 * Runs one two-way sync of this device with the master over HTTP. runSync first takes the token
 * and finds the host and port, from the settings override or else from NSD discovery. It then
 * collects the local order-table rows changed after lastUploadAt and posts them with
 * lastDownloadAt as `since`. After that it saves the returned records table by table, stores the
 * reported conflicts, advances both marks in SyncStatePrefs and logs the run. The pulled marks
 * written by applyRemoteRecords are read by loadLocalChanges, so rows just received are not sent
 * back next time.
 */
package sync

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.database.dao.DeviceSettingsDao
import app.database.dao.SyncConflictDao
import app.database.dao.SyncLogDao
import app.network.NsdService
import app.security.DeviceStore
import app.security.TokenStore
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.entity.SyncLogEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.SyncDirection
import de.norvoto.pro.core.database.model.SyncStatus
import de.norvoto.pro.core.sync.SyncDeltaRequest
import de.norvoto.pro.core.sync.SyncDeltaResponse
import de.norvoto.pro.core.sync.SyncRecord
import de.norvoto.pro.feature.sync.service.ErrorResponse
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.content.TextContent
import io.ktor.http.path
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json

/**
 * Abgleich eines Mitarbeiter-Geräts mit der Zentrale: sendet die seit dem Upload-Stand auf dem Gerät
 * geänderten Datensätze der Auftragstabellen an POST /sync/delta, übernimmt die Datensätze der Antwort
 * und hält beide Stände fest. Jeder Lauf landet im Sync-Protokoll, Konflikte in sync_conflicts.
 */
class SyncEngine @Inject constructor(
    private val deviceSettingsDao: DeviceSettingsDao,
    private val tokenStore: TokenStore,
    private val syncState: SyncStatePrefs,
    private val deviceIdentity: DeviceStore,
    private val store: SyncRecordStore,
    private val syncLogDao: SyncLogDao,
    private val syncConflictDao: SyncConflictDao,
    private val nsdService: NsdService,
) {
    /**
     * Unknown keys in responses are ignored, defaults are sent, and null properties are left out
     * of the JSON instead of written as null.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false }

    /** Runs one sync; a refused token throws [ForbiddenException], any other failure an exception. */
    suspend fun runSync(): SyncDeltaResponse {
        // The start time is taken before discovery and the request, so the logged duration covers
        // the whole run.
        val startedAt = System.currentTimeMillis()
        // The device id is read outside the try, because every writeLog call below needs it.
        val deviceId = deviceIdentity.getDeviceId()
        try {
            // A missing and a blank token are treated alike. The ForbiddenException is caught
            // below, logged as FAILED and rethrown.
            val token = tokenStore.getSyncToken()?.takeIf { it.isNotBlank() }
                ?: throw ForbiddenException("Auf diesem Gerät ist kein Kopplungsschlüssel hinterlegt.")
            val settings = deviceSettingsDao.getDeviceSettings()
            // A non-blank override wins after trimming, with masterPort or 8099 when the port is
            // null. No settings or a blank override falls through to discovery. A null discovery
            // result ends in IOException.
            val (host, port) = settings?.masterHostOverride?.trim()?.takeIf { it.isNotEmpty() }
                ?.let { it to (settings?.masterPort ?: 8099) }
                ?: discoverMaster()
                ?: throw IOException("Die Zentrale wurde im WLAN nicht gefunden. Trage ihre Adresse in den Einstellungen ein.")

            // The upload mark advances only after a successful post, so a failed run resends the
            // same rows next time.
            val outgoing = loadLocalChanges(syncState.lastUploadAt)
            // `since` is the download mark, kept apart from the upload mark used to pick outgoing
            // rows.
            val request = SyncDeltaRequest(
                deviceId = deviceId,
                deviceName = settings?.deviceName?.ifBlank { null } ?: deviceIdentity.getDeviceName(),
                since = syncState.lastDownloadAt,
                tables = SyncTableNames.PULLABLE_TABLES,
                records = outgoing,
            )
            val response = post(host, port, token, request)

            // Records are saved before conflicts and marks. If saving throws, neither mark moves,
            // and the next run asks again from the same `since`.
            applyRemoteRecords(response.records)
            val now = System.currentTimeMillis()
            // Each reported conflict gets a fresh uuid, so a conflict reported in two runs gives
            // two rows.
            response.conflicts.forEach { conflict ->
                // On the master "local" is its own version; here it is the other way round.
                syncConflictDao.insert(
                    SyncConflictEntity(
                        uuid = Ids.newUuid(),
                        entityName = conflict.table,
                        recordUuid = conflict.recordUuid,
                        localUpdatedAt = conflict.remoteUpdatedAt,
                        remoteUpdatedAt = conflict.localUpdatedAt,
                        detectedAt = now,
                        createdAt = now,
                        updatedAt = now,
                        originDeviceId = deviceId,
                    )
                )
            }
            // The mark is the newest updatedAt that was sent, and maxOf keeps it from going back.
            // For example, with a mark of 1000 and rows at 1200 and 1500 it becomes 1500. No
            // outgoing rows leave it unchanged.
            outgoing.maxOfOrNull { it.updatedAt }?.let { syncState.lastUploadAt = maxOf(it, syncState.lastUploadAt) }
            // The download mark takes the master's clock, not the device's. A masterTime of 0 or
            // less leaves the mark as it was.
            if (response.masterTime > 0) syncState.lastDownloadAt = response.masterTime
            writeLog(
                deviceId, startedAt, SyncStatus.SUCCESS,
                "${outgoing.size} Datensätze gesendet, ${response.records.size} empfangen.",
                outgoing.size + response.records.size, response.conflicts.size,
            )
            return response
        } catch (e: Exception) {
            // A null exception message becomes empty. Counts are logged as 0, and the exception is
            // rethrown to the caller.
            writeLog(deviceId, startedAt, SyncStatus.FAILED, "Der Abgleich ist fehlgeschlagen: ${e.message.orEmpty()}", 0, 0)
            throw e
        }
    }

    /** Local records of the order tables changed after [since], oldest first; rows as pulled from the master are none. */
    private fun loadLocalChanges(since: Long): List<SyncRecord> =
        SyncTableNames.ORDER_TABLES.filter { store.tableExists(it) }.flatMap { table ->
            store.database.query(
                "SELECT * FROM `$table` WHERE `updatedAt` > ? ORDER BY `updatedAt` ASC",
                arrayOf<Any?>(since),
            ).use { cursor ->
                buildList { while (cursor.moveToNext()) add(store.readRecord(cursor, table)) }
            }.filter { it.updatedAt != syncState.pulledAt(table, it.uuid) }
        }

    /** Saves the master's records per table, each table in one transaction, and notes them as pulled. */
    private fun applyRemoteRecords(records: List<SyncRecord>) {
        // Each table gets its own transaction. If one table fails, only that table rolls back,
        // earlier tables stay committed, and markPulled below is not reached.
        records.groupBy { it.table }.forEach { (_, tableRecords) ->
            val db = store.database
            db.beginTransaction()
            try {
                // SQLite defers foreign-key checks to commit, so rows in one table may point at
                // rows saved later in the same transaction. The setting lasts only until the
                // transaction ends, so it is set in each transaction.
                db.execSQL("PRAGMA defer_foreign_keys = ON")
                tableRecords.forEach { store.save(it) }
                // Without this call, endTransaction rolls the table back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // Only order tables are marked, matching the tables loadLocalChanges reads. A later local
        // edit changes updatedAt, so the row no longer equals its pulled mark and is sent.
        syncState.markPulled(records.filter { it.table in SyncTableNames.ORDER_TABLES })
    }

    private suspend fun post(host: String, port: Int, token: String, request: SyncDeltaRequest): SyncDeltaResponse {
        // Each call builds its own client and closes it in finally, on success and on error alike.
        val client = HttpClient(OkHttp) {
            // With expectSuccess off, non-2xx replies do not throw inside Ktor, so the status can
            // be mapped below.
            expectSuccess = false
            install(HttpTimeout) {
                // A 5 s connect limit makes an unreachable master fail fast. The 10 minute request
                // and socket limits leave room for large deltas.
                connectTimeoutMillis = 5000
                requestTimeoutMillis = 600_000
                socketTimeoutMillis = 600_000
            }
        }
        try {
            val url = URLBuilder(protocol = URLProtocol.HTTP, host = host, port = port).apply { path("sync", "delta") }.build()
            val response = client.post(url) {
                header(HttpHeaders.Authorization, "Bearer $token")
                setBody(TextContent(json.encodeToString(SyncDeltaRequest.serializer(), request), ContentType.Application.Json))
            }
            // The body is read as text first, so it can be parsed either as a delta response or as
            // an error.
            val body = response.bodyAsText()
            val status = response.status.value
            if (status in 200..299) return json.decodeFromString(SyncDeltaResponse.serializer(), body)
            // A body that does not parse as ErrorResponse yields null, and the default message is
            // used.
            val message = runCatching { json.decodeFromString(ErrorResponse.serializer(), body).error }.getOrNull()
            // Statuses 401 and 403 both give ForbiddenException with different default texts. Any
            // other status, for example 500, gives IOException "Die Zentrale antwortet mit Fehler
            // 500."
            when (status) {
                401 -> throw ForbiddenException(message ?: "Die Zentrale kennt diesen Kopplungsschlüssel nicht.")
                403 -> throw ForbiddenException(message ?: "Die Zentrale hat den Abgleich abgelehnt.")
                else -> throw IOException(message ?: "Die Zentrale antwortet mit Fehler $status.")
            }
        } finally {
            client.close()
        }
    }

    /** Looks for the master's "_fieldservice._tcp." service in the Wi-Fi; null after 10 s. */
    private suspend fun discoverMaster(): Pair<String, Int>? = withTimeoutOrNull(10_000) {
        val manager = nsdService.nsdManager
        // Waits for the first service found. The isActive check stops a second onServiceFound from
        // resuming again, which would throw.
        val found: NsdServiceInfo = suspendCancellableCoroutine { cont ->
            val listener = object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(serviceType: String) {}
                override fun onDiscoveryStopped(serviceType: String) {}
                // A failed start does not resume the wait. It then ends only at the 10 s timeout,
                // which makes the result null.
                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {}
                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
                override fun onServiceLost(serviceInfo: NsdServiceInfo) {}
                override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                    if (cont.isActive) {
                        // runCatching keeps an exception from stopServiceDiscovery from preventing
                        // the resume.
                        runCatching { manager.stopServiceDiscovery(this) }
                        cont.resume(serviceInfo)
                    }
                }
            }
            manager.discoverServices("_fieldservice._tcp.", NsdManager.PROTOCOL_DNS_SD, listener)
            // When the timeout cancels the wait, discovery is stopped.
            cont.invokeOnCancellation { runCatching { manager.stopServiceDiscovery(listener) } }
        }
        // Resolves the found service into a host. A resolve failure or a missing host address
        // resumes with null, which becomes discoverMaster's result.
        suspendCancellableCoroutine { cont ->
            @Suppress("DEPRECATION")
            manager.resolveService(found, object : NsdManager.ResolveListener {
                override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                    if (cont.isActive) cont.resume(null)
                }

                override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                    @Suppress("DEPRECATION")
                    val address = serviceInfo.host?.hostAddress
                    if (cont.isActive) cont.resume(address?.let { it to serviceInfo.port })
                }
            })
        }
    }

    /**
     * writeLog runs both after success and in the catch block.
     */
    private suspend fun writeLog(deviceId: String, startedAt: Long, status: SyncStatus, message: String, records: Int, conflicts: Int) {
        val now = System.currentTimeMillis()
        // runCatching swallows insert failures, so a logging error never replaces the sync result
        // or the original exception.
        runCatching {
            syncLogDao.insert(
                SyncLogEntity(
                    uuid = Ids.newUuid(),
                    direction = SyncDirection.BOTH,
                    status = status,
                    entityName = "sync",
                    recordCount = records,
                    conflictCount = conflicts,
                    message = message,
                    durationMs = now - startedAt,
                    startedAt = startedAt,
                    finishedAt = now,
                    updatedAt = now,
                    originDeviceId = deviceId,
                )
            )
        }
    }
}
