/*
 * Exercises AppDatabase as the app's Hilt singleton component hands it out, not an instance built
 * by the test. It covers a round trip of customer, order, positions and settings, the outbox
 * due-entry query, token lookup of blocked sync clients, and opening a version-1 file.
 * openDatabase records the instance so close() releases it after each test. The migration test
 * writes the version-1 file named fieldservice_pro.db before calling openDatabase.
 */
package de.norvoto.pro.core.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.RuntimeEnvironment
import de.norvoto.pro.app.FieldServiceApplication
import de.norvoto.pro.app.`DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl` as SingletonCImpl
import converters.OpenDelegate
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.model.OutboxStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room database as the program opens it (SwitchingProvider id 0). */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private var database: AppDatabase? = null

    private fun openDatabase(): AppDatabase {
        // Casts the application's generated component to the singleton implementation. Its static
        // getProvideDatabaseProvider hands out the database provider, and get() yields the
        // instance the app's screens use.
        val component = (context as FieldServiceApplication).generatedComponent() as SingletonCImpl
        // Kept in the field so close() releases it even when an assertion fails.
        return SingletonCImpl.getProvideDatabaseProvider(component).get().also { database = it }
    }

    @After
    fun close() {
        // Null when a test failed before opening the database.
        database?.close()
    }

    @Test
    fun orderWithPositionsCustomerAndSettingsRoundTrip() = runBlocking {
        val db = openDatabase()
        val now = 1_700_000_000_000L
        db.getCustomerDao().upsert(CustomerEntity(uuid = "c1", name = "Müller GmbH", createdAt = now, updatedAt = now, originDeviceId = "dev"))
        db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "A-2024-001", customerId = "c1", title = "Heizung warten", createdAt = now, updatedAt = now, originDeviceId = "dev"))
        // Both positions are tied to the order by orderId "o1". p1 also carries a list of time
        // entry ids, which checks that a list-typed field is stored and restored.
        db.getOrderDao().upsertPositions(listOf(
            OrderPositionEntity(uuid = "p1", orderId = "o1", name = "Arbeitszeit", quantity = 1.5, sortOrder = 0, sourceTimeEntryIds = listOf("t1", "t2"), createdAt = now, updatedAt = now, originDeviceId = "dev"),
            OrderPositionEntity(uuid = "p2", orderId = "o1", name = "Dichtung", quantity = 2.0, sortOrder = 1, createdAt = now, updatedAt = now, originDeviceId = "dev"),
        ))
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", employeePrefix = "MS", createdAt = now, updatedAt = now, originDeviceId = "dev"))

        val order = db.getOrderDao().findByUuid("o1")
        assertEquals("A-2024-001", order?.orderNumber)
        assertEquals("c1", order?.customerId)
        // Sorted by sortOrder so the assertions do not depend on the order loadPositions returns.
        val positions = db.getOrderDao().loadPositions(listOf(order!!)).sortedBy { it.sortOrder }
        assertEquals(listOf("Arbeitszeit", "Dichtung"), positions.map { it.name })
        assertEquals(listOf("t1", "t2"), positions[0].sourceTimeEntryIds)
        assertEquals("Müller GmbH", db.getCustomerDao().findById("c1")?.name)
        val settings = db.getDeviceSettingsDao().getDeviceSettings()
        assertEquals("MS", settings?.employeePrefix)
        // The inserted entity never set webDavFolder, so the value read back is the default.
        assertEquals("FieldServicePro", settings?.webDavFolder)
    }

    /** The send worker gets waiting entries whose retry time has come, never deleted or failed ones. */
    @Test
    fun outboxDueEntriesAreWaitingUndeletedAndDue() = runBlocking {
        val dao = openDatabase().getOutboxDao()
        val now = 1_700_000_000_000L
        // Local builder: WAITING status and no retry time unless given, so the five entries differ
        // only in what the due query filters on.
        fun entry(uuid: String, status: OutboxStatus = OutboxStatus.WAITING, nextRetryAt: Long? = null) =
            OutboxEntryEntity(uuid = uuid, recipient = "a@b.de", subject = uuid, status = status, nextRetryAt = nextRetryAt, createdAt = now, updatedAt = now, originDeviceId = "dev")
        // Five cases: new (no retry time), retry (one millisecond past), later (a minute ahead),
        // failed (status FAILED) and deleted (marked below).
        dao.bulkInsert(listOf(entry("new"), entry("retry", nextRetryAt = now - 1), entry("later", nextRetryAt = now + 60_000),
            entry("failed", OutboxStatus.FAILED), entry("deleted")))
        dao.markDeleted("deleted", now)
        // Only waiting, undeleted entries with no retry time or one already past are due: now - 1
        // counts, now + 60_000 does not.
        assertEquals(setOf("new", "retry"), dao.getDueEntries(now).map { it.uuid }.toSet())
        // The observed outbox holds 4 of the 5 entries: the deleted one is left out, while the
        // failed and not-yet-due ones still show.
        assertEquals(4, dao.observeOutbox().first().size)
    }

    /** A blocked (revoked) client's token no longer authenticates; unblocking restores it. */
    @Test
    fun blockedSyncClientIsNotFoundByToken() = runBlocking {
        val dao = openDatabase().getSyncClientDao()
        val now = 1_700_000_000_000L
        // Lookups compare against tokenHash "h1"; the client starts unblocked.
        dao.insert(SyncClientEntity(uuid = "k1", deviceId = "tab2", employeeName = "Max", tokenHash = "h1", createdAt = now, updatedAt = now, originDeviceId = "dev"))
        assertEquals("k1", dao.findActiveByTokenHash("h1")?.uuid)
        // updatedAt grows with each change: now + 1, then now + 2.
        dao.updateBlocked(uuid = "k1", blocked = true, updatedAt = now + 1)
        assertNull(dao.findActiveByTokenHash("h1"))
        dao.updateBlocked(uuid = "k1", blocked = false, updatedAt = now + 2)
        assertEquals("k1", dao.findActiveByTokenHash("h1")?.uuid)
    }

    /**
     * A version-1 file has device_settings without the backup-mail and WebDAV columns and
     * sync_clients without linkedDeviceId; Room runs 1→2→3→4 on open and then checks the schema.
     */
    @Test
    fun versionOneDatabaseMigratesToFour() = runBlocking {
        // Must come before openDatabase so that an existing version-1 file is there to migrate.
        createVersionOneDatabase()
        val db = openDatabase()
        val settings = db.getDeviceSettingsDao().getDeviceSettings()
        assertNotNull(settings)
        assertEquals("dev", settings!!.deviceId)
        assertEquals("FieldServicePro", settings.webDavFolder)
        // version 1 had no webDavUrl column, and it reads back as an empty string.
        assertEquals("", settings.webDavUrl)
        // The file's user_version must read 4 once Room has opened it.
        assertEquals(4, db.openHelper.readableDatabase.version)
    }

    private fun createVersionOneDatabase() {
        // A callback for version 1, so a new file gets onCreate and user_version 1.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Creates every current table, then swaps the two tables whose schema changed for
                // their version-1 shape.
                OpenDelegate.CREATE_TABLES.forEach { db.execSQL(it) }
                db.execSQL("DROP TABLE device_settings")
                db.execSQL("DROP TABLE sync_clients")
                // the two tables as version 1 had them: migrations 1→2 and 2→3 add the missing columns
                db.execSQL(OpenDelegate.CREATE_TABLES[OpenDelegate.TABLES.indexOf("device_settings")]
                    .replace(", `backupMailRecipient` TEXT NOT NULL, `backupMailAttachMedia` INTEGER NOT NULL, `isWebDavEnabled` INTEGER NOT NULL, `webDavUrl` TEXT NOT NULL, `webDavUserName` TEXT NOT NULL, `webDavEncryptedPassword` TEXT NOT NULL, `webDavFolder` TEXT NOT NULL", ""))
                // sync_clients as in version 1, without linkedDeviceId.
                db.execSQL(OpenDelegate.CREATE_TABLES[OpenDelegate.TABLES.indexOf("sync_clients")].replace(", `linkedDeviceId` TEXT NOT NULL", ""))
                // One settings row with a value for every version-1 column, so there is a row to
                // carry through the migrations.
                db.execSQL("INSERT INTO device_settings (uuid, deviceId, deviceName, employeePrefix, role, currentUserId, isMasterModeEnabled, masterPort, masterHostOverride, masterAdvertisedName, autoSyncEnabled, syncOnlyInWifi, uploadMediaEnabled, imageQualityPercent, imageMaxEdgePx, videoSizeWarningMb, timeRoundingMinutes, backupReminderEnabled, backupReminderDays, userManagementEnabled, adminPinHash, adminPinSalt, createdAt, updatedAt, originDeviceId, isDeleted) VALUES ('s1', 'dev', 'Tablet', 'MS', 'ADMIN', NULL, 0, 8099, '', '', 0, 1, 1, 75, 1600, 15, 0, 1, 7, 0, NULL, NULL, 1, 1, 'dev', 0)")
            }

            // Empty because the file is new: no upgrade path runs here.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("fieldservice_pro.db").callback(callback).build())
        // Reading the version forces the helper to create the file and run onCreate; close() then
        // frees the file for Room.
        helper.writableDatabase.version
        helper.close()
    }
}
