/*
 * Runs the master sync server as a started foreground service. onStartCommand either tears
 * everything down for ACTION_STOP, or shows the notification and launches a single start attempt
 * on the IO scope, handing MasterServerStarter the service itself. Server state is shared through
 * public vars (httpServer, serverPort, nsdRegistrationListener) and two companion flows, which
 * stopServer resets together. buildChangeManifest and recordConflicts read and write through the
 * injected store and DAO.
 */
package de.norvoto.pro.feature.sync.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.collections.NotificationChannels
import app.database.dao.DeviceSettingsDao
import app.database.dao.SyncClientDao
import app.database.dao.SyncConflictDao
import app.network.NsdRegistrationListener
import app.network.NsdService
import app.security.DeviceStore
import dagger.hilt.internal.GeneratedComponentManagerHolder
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.sync.SyncConflictInfo
import io.ktor.server.engine.ApplicationEngine
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sync.DeltaSync
import sync.SyncRecordStore
import sync.SyncTableNames
import sync.server.MasterServerStarter

/**
 * Vordergrund-Dienst der Zentrale: startet den Sync-Server (ktor, CIO) auf dem eingestellten Port,
 * meldet ihn im WLAN an (NSD "_fieldservice._tcp.") und beendet beides wieder.
 * Start mit [ACTION_START], Ende mit [ACTION_STOP].
 */
class MasterSyncService : Service() {
    /**
     * These lateinit fields are filled by the injector in onCreate. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var deviceSettingsDao: DeviceSettingsDao
    @Inject lateinit var deviceIdentity: DeviceStore
    @Inject lateinit var nsdDeviceDiscovery: NsdService
    @Inject lateinit var syncClientDao: SyncClientDao
    @Inject lateinit var masterDeltaHandler: DeltaSync
    @Inject lateinit var syncDatabase: SyncRecordStore
    @Inject lateinit var syncConflictDao: SyncConflictDao

    /** The running server; null while stopped. */
    var httpServer: ApplicationEngine? = null

    /** Port of the running server; 0 while stopped. */
    var serverPort: Int = 0

    /** Set while the NSD announcement is registered. */
    var nsdRegistrationListener: NsdRegistrationListener? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. The scope is also handed to
     * MasterServerStarter and is cancelled in onDestroy, after which nothing more can be launched
     * on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Tracks a start still in progress, so a repeated start command does not launch a second one.
     */
    private var startJob: Job? = null

    override fun onCreate() {
        // Injection follows super.onCreate, so the injected fields are usable only after this
        // method returns.
        super.onCreate()
        ((application as GeneratedComponentManagerHolder).generatedComponent() as MasterSyncService_GeneratedInjector)
            .injectMasterSyncService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as the system delivers when restarting a START_STICKY service, is not a
        // stop request and leads to a new start.
        if (intent?.action == ACTION_STOP) {
            stopServer()
            // The server is stopped before the notification is removed and the service ends.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        // Called for every non-stop command, including repeats, always with the same id, so the
        // single notification is replaced rather than duplicated.
        startForeground(NOTIFICATION_ID, buildNotification())
        // A second start while the server runs or is starting changes nothing.
        if (httpServer == null && startJob?.isActive != true) {
            startJob = scope.launch {
                try {
                    MasterServerStarter(scope, this@MasterSyncService).start()
                } catch (e: Exception) {
                    Log.w("MasterSyncService", "Der Sync-Server konnte nicht starten: ${e.message}")
                    // A failed start clears the running flag. stopSelf then leads to onDestroy,
                    // which runs stopServer.
                    serverRunning.value = false
                    stopSelf()
                }
            }
        }
        // Asks the system to recreate the service after it is killed, with a null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopServer()
        scope.cancel()
        super.onDestroy()
    }

    /** Anzahl der Datensätze je Sync-Tabelle; fehlende Tabellen zählen 0. */
    fun buildChangeManifest(): ChangeManifest {
        // Keys follow SYNC_TABLES. For example, a missing table gives 0, and a table with 5 rows
        // where isDeleted is 0 and 3 where it is 1 gives 5.
        val tables = SyncTableNames.SYNC_TABLES.associateWith { table ->
            if (!syncDatabase.tableExists(table)) {
                0
            } else {
                // use closes the cursor, and a cursor with no row counts as 0.
                syncDatabase.database.query("SELECT COUNT(*) FROM `$table` WHERE `isDeleted` = 0").use { cursor ->
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                }
            }
        }
        return ChangeManifest(
            deviceId = deviceIdentity.getDeviceId(),
            deviceName = deviceIdentity.getDeviceName(),
            generatedAt = System.currentTimeMillis(),
            tables = tables,
        )
    }

    /** Keeps the conflicts the master answered with, so its screen lists them (the master decides them). */
    suspend fun recordConflicts(conflicts: List<SyncConflictInfo>) {
        // One timestamp is shared by every conflict in a call. An empty list inserts nothing, and
        // each insert gets a fresh uuid.
        val now = System.currentTimeMillis()
        conflicts.forEach { conflict ->
            syncConflictDao.insert(
                SyncConflictEntity(
                    uuid = Ids.newUuid(),
                    entityName = conflict.table,
                    recordUuid = conflict.recordUuid,
                    localUpdatedAt = conflict.localUpdatedAt,
                    remoteUpdatedAt = conflict.remoteUpdatedAt,
                    detectedAt = now,
                    createdAt = now,
                    updatedAt = now,
                    originDeviceId = deviceIdentity.getDeviceId(),
                )
            )
        }
    }

    /**
     * Called for ACTION_STOP and from onDestroy. Every step tolerates an already stopped state, so
     * a second call only resets the fields again.
     */
    private fun stopServer() {
        startJob?.cancel()
        startJob = null
        nsdRegistrationListener?.let { listener ->
            try {
                // A failed unregister is only logged, and the listener is still cleared below.
                nsdDeviceDiscovery.nsdManager.unregisterService(listener)
            } catch (e: Exception) {
                Log.w("MasterSyncService", "Das Abmelden aus dem WLAN ist fehlgeschlagen: ${e.message}")
            }
        }
        nsdRegistrationListener = null
        // Ktor's stop takes a grace period of 500 ms and a hard timeout of 2000 ms.
        httpServer?.stop(500, 2000)
        httpServer = null
        serverPort = 0
        // Qualified because the instance field serverPort shadows the companion flow of the same
        // name.
        Companion.serverPort.value = null
        serverRunning.value = false
    }

    private fun buildNotification(): Notification {
        // Channels are created on every build, before the notification refers to the
        // "sync_service" channel.
        NotificationChannels.createChannels(this)
        return NotificationCompat.Builder(this, "sync_service")
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle("Sync-Server aktiv")
            .setContentText("Dieses Gerät ist die Zentrale für die Mitarbeiter-Geräte.")
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    companion object {
        /**
         * Intent actions that onStartCommand compares against. Only ACTION_STOP is checked; any
         * other action starts the server.
         */
        const val ACTION_START = "de.norvoto.pro.action.START_MASTER_SYNC"
        const val ACTION_STOP = "de.norvoto.pro.action.STOP_MASTER_SYNC"
        private const val NOTIFICATION_ID = 4711

        /** Port of the running server, null while none runs. */
        val serverPort = MutableStateFlow<Int?>(null)

        /** True while the server runs. */
        val serverRunning = MutableStateFlow(false)
    }
}
