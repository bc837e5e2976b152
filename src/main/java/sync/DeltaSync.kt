/*
 * Runs one sync round for a paired device: it checks the client, writes the device's permitted
 * records into the local store, then returns the changed records the device may see. pullDelta
 * drives the flow through resolveScope (which may bind the device on first use), a full read of
 * orders to find in-scope order ids, a filter on the pushed records, applyClientRecords with
 * resolveConflicts per table, and a per-table pull since the request timestamp filtered by
 * filterForDevice. The push is applied before the pull is queried, and anything the device sent is
 * never echoed back.
 */
package sync

import app.database.dao.SyncClientDao
import app.database.dao.UserDao
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.sync.SyncConflictInfo
import de.norvoto.pro.core.sync.SyncDeltaRequest
import de.norvoto.pro.core.sync.SyncDeltaResponse
import de.norvoto.pro.core.sync.SyncRecord
import app.util2.collectOrderIds
import app.util2.isRecordComplete

/**
 * Delta-Sync: übernimmt die vom Gerät gesendeten Datensätze und liefert alle
 * seit [SyncDeltaRequest.since] geänderten Datensätze, die zum Scope des
 * Geräts gehören.
 */
class DeltaSync(
    private val store: SyncRecordStore,
    private val clients: SyncClientDao,
    private val users: UserDao,
) {

    /**
     * Throws ForbiddenException for an unknown or revoked client, or when resolveScope rejects the
     * device id; otherwise returns accepted uuids, conflicts and outgoing records.
     */
    suspend fun pullDelta(deviceId: String, request: SyncDeltaRequest): SyncDeltaResponse {
        val client = clients.getByUuid(deviceId)
            ?: throw ForbiddenException("Dieses Gerät ist nicht (mehr) gekoppelt.")
        if (client.isRevoked) {
            throw ForbiddenException("Der Zugang für dieses Gerät ist gesperrt.")
        }

        // Taken once, before any record is written or read, and returned as masterTime.
        val serverTimestamp = System.currentTimeMillis()
        // On first contact this persists the device link before any record is written.
        val scope = resolveScope(client, request.deviceId)

        // All orders are read regardless of since, because scope membership of sub-records is
        // decided from every order, not only changed ones.
        val orders: List<SyncRecord> = if (!store.tableExists("orders")) {
            emptyList()
        } else {
            val loaded = mutableListOf<SyncRecord>()
            store.database.query("SELECT * FROM `orders`").use { cursor ->
                while (cursor.moveToNext()) {
                    loaded.add(store.readRecord(cursor, "orders"))
                }
            }
            loaded
        }

        // AUFTRÄGE der MITARBEITER in Scope — bestimmt welche Sub-Records
        // überhaupt zum Client gehören.
        val inScopeOrderIds = collectOrderIds(orders, scope).toMutableSet()
        // In-scope orders pushed in this same request also count, so their sub-records pushed
        // alongside them are accepted.
        request.records
            .filter { it.table == "orders" }
            .filter { scope.isInScope(it) }
            .forEach { inScopeOrderIds.add(it.uuid) }

        // Nur Datensätze aus Auftragstabellen, die zum Scope gehören, darf das Gerät schreiben.
        val pushable = request.records.filter { record ->
            when {
                /**
                 * Base tables are never accepted from the device; filterForDevice still sends them
                 * out.
                 */
                record.table in SyncTableNames.BASE_TABLES -> false
                record.table in SyncTableNames.ORDER_TABLES -> {
                    if (record.table == "orders") {
                        scope.isInScope(record)
                    } else {
                        // The per-table reference column comes from ORDER_TABLE_SCOPES; a missing
                        // mapping or empty value yields "" and rejects the record. Example: a
                        // reference holding "A1" passes only if "A1" is in inScopeOrderIds.
                        val orderId = SyncTableNames.ORDER_TABLE_SCOPES[record.table]
                            ?.let { record.getTextValue(it) } ?: ""
                        orderId.isNotEmpty() && orderId in inScopeOrderIds
                    }
                }
                else -> false
            }
        }

        // Records filtered out above appear in neither acceptedUuids nor conflicts.
        val pending = applyClientRecords(pushable)

        // Nur Datensätze, die seit dem letzten Abgleich geändert wurden.
        val requestedTables = request.tables
            .filter { it in SyncTableNames.PULLABLE_TABLES }
            .toSet()
        // Iterating SYNC_TABLES fixes the pull order by that list and drops unknown or
        // non-pullable names from request.tables.
        val pullTables = SyncTableNames.SYNC_TABLES
            .filter { it in requestedTables }
        val allRemoteRecords = mutableListOf<SyncRecord>()
        pullTables.forEach { table ->
            val changed: List<SyncRecord> = if (!store.tableExists(table)) {
                emptyList()
            } else {
                val loaded = mutableListOf<SyncRecord>()
                // The comparison is strict, so a row whose updatedAt equals since is not returned.
                store.database.query(
                    "SELECT * FROM `$table` WHERE `updatedAt` > ? ORDER BY `updatedAt` ASC",
                    arrayOf(request.since.toString()),
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        loaded.add(store.readRecord(cursor, table))
                    }
                }
                loaded
            }
            allRemoteRecords.addAll(changed)
        }

        // Scope is judged against orders read before the push, so orders saved in this call do not
        // widen it.
        val inScopeRecords = filterForDevice(allRemoteRecords, orders, scope)
        val clientSentKeys = request.records.map { it.uuid }.toSet()
        // Matching is by uuid alone across all tables, whether the sent record was accepted,
        // conflicting or dropped.
        val outgoing = inScopeRecords.filterNot { it.uuid in clientSentKeys }

        return SyncDeltaResponse(
            deviceId = request.deviceId,
            deviceName = client.deviceName,
            masterTime = serverTimestamp,
            records = outgoing,
            acceptedUuids = pending.applied,
            conflicts = pending.conflicts,
        )
    }

    /** Binds or checks the device of [client] (SyncClientContinuation's frame); see [resolveScope]. */
    suspend fun resolveClient(client: SyncClientEntity, deviceId: String): SyncClientScope = resolveScope(client, deviceId)

    /**
     * A blank linked id binds the request's device id; a different stored id throws. Example:
     * stored "" with request "d1" calls linkDevice("d1"); stored "d1" with request "d2" throws
     * ForbiddenException.
     */
    private suspend fun resolveScope(client: SyncClientEntity, deviceId: String): SyncClientScope {
        val linkedDeviceId = client.linkedDeviceId
        if (linkedDeviceId.isBlank()) {
            // Erste Anmeldung: Gerät an diese Kennung binden
            clients.linkDevice(deviceId, System.currentTimeMillis(), client.uuid)
        } else if (linkedDeviceId != deviceId) {
            throw ForbiddenException(
                "Dieses Gerät meldet sich mit einer anderen Kennung an. Die Anfrage wurde deshalb abgewiesen. Bitte das Gerät erneut koppeln."
            )
        }
        // The copy is needed because client still carries the linked id read before linkDevice
        // ran.
        val scopedClient = client.copy(
            linkedDeviceId = if (linkedDeviceId.isBlank()) deviceId else linkedDeviceId,
        )
        return SyncClientScope.from(scopedClient, loadUserPrefixes())
    }

    /**
     * Maps active user uuid to trimmed employee prefix, leaving out users whose prefix is blank
     * after trimming; for a repeated uuid toMap keeps the last pair.
     */
    suspend fun loadUserPrefixes(): Map<String, String> = users.getActiveUsers()
        .mapNotNull { u ->
            val prefix = u.employeePrefix.trim()
            if (prefix.isEmpty()) null else u.uuid to prefix
        }
        .toMap()

    private fun filterForDevice(
        records: List<SyncRecord>,
        orders: List<SyncRecord>,
        scope: SyncClientScope,
    ): List<SyncRecord> {
        val ordersById = collectOrderIds(orders, scope)
        return records.filter { record ->
            when {
                /**
                 * Base-table rows go to every device, order-table rows only when their referenced
                 * order is in scope, and any other table is dropped.
                 */
                record.table in SyncTableNames.BASE_TABLES -> true
                record.table in SyncTableNames.ORDER_TABLES -> {
                    val orderId = SyncTableNames.ORDER_TABLE_SCOPES[record.table]
                        ?.let { record.getTextValue(it) } ?: ""
                    orderId.isNotEmpty() && orderId in ordersById
                }
                else -> false
            }
        }
    }

    /**
     * Per table it loads existing rows for the incoming uuids, resolves conflicts and saves
     * winners in one transaction; if a save throws, endTransaction runs without success being set
     * and the exception propagates.
     */
    private fun applyClientRecords(records: List<SyncRecord>): MergePlan {
        if (records.isEmpty()) return MergePlan(emptyList(), emptyList())

        val applied = mutableListOf<String>()
        val conflicts = mutableListOf<SyncConflictInfo>()

        records.groupBy { it.table }.forEach { (table, tableRecords) ->
            val uuids = tableRecords.map { it.uuid }
            // chunked(400) keeps each IN list to at most 400 bound parameters.
            val remoteList: List<SyncRecord> = if (store.tableExists(table) && uuids.isNotEmpty()) {
                val byUuid = LinkedHashMap<String, SyncRecord>()
                // Vorhandene Datensätze in Blöcken zu 400 laden
                uuids.chunked(400).forEach { chunk ->
                    store.database.query(
                        "SELECT * FROM `" + table + "` WHERE `uuid` IN (" + chunk.joinToString(", ") { "?" } + ")",
                        chunk.toTypedArray(),
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val record = store.readRecord(cursor, table)
                            byUuid[record.uuid] = record
                        }
                    }
                }
                byUuid.values.toList()
            } else {
                emptyList()
            }
            val result = resolveConflicts(tableRecords, remoteList)

            if (result.applied.isNotEmpty()) {
                val db = store.database
                db.beginTransaction()
                try {
                    // Foreign-key checks wait until commit, so rows saved in one batch may
                    // reference each other in any order.
                    db.execSQL("PRAGMA defer_foreign_keys = ON")
                    result.applied.forEach { store.save(it) }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                applied.addAll(result.applied.map { it.uuid })
            }
            // Existing rows identical to the incoming copy (counted as unchanged) are also
            // reported as accepted.
            applied.addAll(
                remoteList.filter { remote ->
                    tableRecords.any { it.uuid == remote.uuid } &&
                        !result.applied.any { it.uuid == remote.uuid } &&
                        !result.conflicts.any { it.recordUuid == remote.uuid }
                }.map { it.uuid }
            )
            conflicts.addAll(result.conflicts)
        }
        // distinct drops repeats when the same uuid was pushed more than once.
        return MergePlan(applied.distinct(), conflicts)
    }

    /**
     * Unknown uuids are applied; equal timestamps or equal values count as unchanged; otherwise
     * completeness per isRecordComplete outranks age, then the newer updatedAt wins. Example:
     * local 100, incoming 200, neither complete, incoming applied; incoming 50, conflict keeps
     * local.
     */
    private fun resolveConflicts(incoming: List<SyncRecord>, existing: List<SyncRecord>): MergeResult {
        if (incoming.isEmpty()) return MergeResult(emptyList(), emptyList(), existing.size)

        val existingByUuid = existing.associateBy { it.uuid }
        val applied = mutableListOf<SyncRecord>()
        val conflicts = mutableListOf<SyncConflictInfo>()
        var unchanged = 0

        for (record in incoming) {
            val local = existingByUuid[record.uuid]
            if (local == null) {
                applied.add(record)
                continue
            }
            // With equal timestamps the existing row is kept even if values differ, and no
            // conflict is reported.
            if (local.updatedAt == record.updatedAt || local.values == record.values) {
                unchanged++
                continue
            }
            // Unterschriebene Datensätze haben Vorrang, sonst gewinnt die neuere Fassung
            when {
                isRecordComplete(record.table, record.values) &&
                    !isRecordComplete(local.table, local.values) -> applied.add(record)
                // Reached only when the incoming record is not complete-over-incomplete; a
                // complete local row wins even against a newer incoming one.
                isRecordComplete(local.table, local.values) -> conflicts.add(
                    SyncConflictInfo(
                        local.table,
                        local.uuid,
                        local.updatedAt,
                        record.updatedAt,
                        "Der lokale Datensatz ist unterschrieben und bleibt unverändert.",
                    )
                )
                record.updatedAt > local.updatedAt -> applied.add(record)
                else -> conflicts.add(
                    SyncConflictInfo(
                        local.table,
                        local.uuid,
                        local.updatedAt,
                        record.updatedAt,
                        "Die lokale Fassung ist neuer und wurde behalten.",
                    )
                )
            }
        }
        return MergeResult(applied, conflicts, unchanged)
    }
}
