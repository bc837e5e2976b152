/*
 * Robolectric tests of the backup screen opened from MainActivity. They cover JSON and database
 * backups with their restore, a refused newer format, a media ZIP filtered by order, upload to a
 * local WebDAV server and restore from it, sending by mail to a GreenMail SMTP server, and the
 * reminder worker. Most tests seed customer "c1" as "Müller GmbH", change it, restore, and check
 * that the name is back. The helpers read the database through AppDriver and list the backup
 * directory by file name.
 */
package app.backup

import android.Manifest
import android.app.NotificationManager
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.security.KeystoreCipher
import app.storage.FileStorage
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import de.norvoto.pro.app.FieldServiceApplication
import de.norvoto.pro.core.database.entity.*
import de.norvoto.pro.core.database.model.BackupType
import de.norvoto.pro.core.database.model.SmtpSecurity
import de.norvoto.pro.core.work.BackupReminderScheduling
import de.norvoto.pro.testing.AppDriver
import jakarta.mail.internet.MimeMultipart
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Screen
import standin.WebDavServer

/** Backup from MainActivity: JSON and .db backup and restore, media ZIP, WebDAV, e-mail, reminder, a newer format refused. */
@RunWith(RobolectricTestRunner::class)
class BackupJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads AppDriver.database anew.
     */
    private val db get() = AppDriver.database

    /**
     * Installs the keystore provider from standin when each test instance is created, before any
     * test body runs.
     */
    init { standin.AndroidKeyStoreProvider.install() }

    /**
     * Always upserts uuid "c1", so a second call overwrites the name instead of adding a customer.
     */
    private fun customer(name: String) = runBlocking { db.getCustomerDao().upsert(CustomerEntity(uuid = "c1", name = name, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")) }
    private fun customerName() = runBlocking { db.getCustomerDao().findById("c1")?.name }
    /**
     * The !! fails the test if the backup directory cannot be listed.
     */
    private fun backups() = FileStorage(app).backupDirectory().listFiles()!!.map { it.name }

    private fun openBackup(): androidx.activity.ComponentActivity {
        val activity = AppDriver.start()
        AppDriver.open("Backup")
        AppDriver.shows("Text-Sicherung erstellen")
        return activity
    }

    /** Restores the backup named [name] from the list on the screen, after the data was changed. */
    private fun changeAndRestore(name: String) {
        AppDriver.shows(name)
        customer("Geändert")
        val nodes = Screen.nodes()
        // Drops every node before the backup's name, then presses the first clickable
        // "Wiederherstellen" after it, so the button in that backup's row is used.
        nodes.drop(nodes.indexOfFirst { it.text == name }).first { it.onClick != null && it.allText() == "Wiederherstellen" }.onClick!!()
        // Waits until the database holds the old name again and the screen shows the restore
        // button once more.
        AppDriver.waitFor("nicht zurückgespielt") { customerName() == "Müller GmbH" && "Wiederherstellen" in it }
    }

    @Test
    fun jsonBackupIsRestoredAfterAChange() {
        customer("Müller GmbH")
        val activity = openBackup()
        AppDriver.shows("Es wurde noch keine Sicherung erstellt")
        Screen.click("Text-Sicherung erstellen")
        AppDriver.shows("Backup erfolgreich erstellt.")
        // The reminder counts the backup just made, and the backup view model's log list holds it.
        AppDriver.waitFor("Erinnerung ohne die neue Sicherung") { "Es wurde noch keine Sicherung erstellt" !in it }
        val logs = androidx.lifecycle.ViewModelProvider(activity)[BackupViewModel::class.java].state
        // The text backup is logged with BackupType.DATABASE, and exactly one log entry is
        // expected.
        AppDriver.waitFor("Protokoll leer") { logs.value.logs.map { it.backupType } == listOf(BackupType.DATABASE) }
        val name = backups().single { it.endsWith(".json") }
        changeAndRestore(name)
        // The safety .db copy was written first; the restore left its backup_logs row.
        assert(backups().any { it.endsWith(".db") }) { backups() }
        AppDriver.waitFor("kein Protokoll") { runBlocking { db.getBackupLogDao().getBackupLogsNewest() }.isNotEmpty() }
    }

    @Test
    fun databaseBackupIsRestoredAfterAChange() {
        customer("Müller GmbH")
        // A form submission: its column "values" is an SQL keyword.
        runBlocking { db.getFormDao().upsertSubmissions(listOf(FormSubmissionEntity(uuid = "f1", formDefinitionId = "fd1", values = mapOf("Druck" to "1,5 bar"), createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))) }
        openBackup()
        Screen.click("Datenbank-Sicherung erstellen")
        AppDriver.shows("Backup erfolgreich erstellt.")
        // There is exactly one .db file at this point, the one just created.
        changeAndRestore(backups().single { it.endsWith(".db") })
        AppDriver.shows("Die Sicherung wurde zurückgespielt")
        // The restore copy goes with its -shm and -wal files.
        assert(backups().none { "restore" in it }) { backups() }
    }

    @Test
    fun backupOfANewerFormatIsRefused() {
        customer("Müller GmbH")
        // Format version 2 is above the supported version 1, so the restore must be refused and
        // the data left alone.
        File(FileStorage(app).backupDirectory(), "neu.json").writeText("{\"app\":\"FieldService Pro\",\"formatVersion\":2,\"tables\":{\"customers\":[]}}")
        openBackup()
        AppDriver.shows("neu.json")
        Screen.click("Wiederherstellen")
        AppDriver.shows("Die Sicherung hat die Formatversion 2. Diese App kann nur die Version 1 lesen. Bitte die App aktualisieren.")
        // The customer keeps its name, so nothing was written.
        assertEquals("Müller GmbH", customerName())
    }

    @Test
    fun mediaArchiveHoldsTheChosenPhotos() {
        customer("Müller GmbH")
        // Two photo files exist, but only m1 is linked to order o1. Filtering by that order number
        // must leave foto2 out of the archive.
        val photo = File(app.filesDir, "foto1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val other = File(app.filesDir, "foto2.jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        runBlocking {
            db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "A-2024-001", customerId = "c1", title = "Heizung", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
            db.getMediaAttachmentDao().upsert(MediaAttachmentEntity(uuid = "m1", orderId = "o1", localPath = photo.path, fileName = "foto1.jpg", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
            db.getMediaAttachmentDao().upsert(MediaAttachmentEntity(uuid = "m2", localPath = other.path, fileName = "foto2.jpg", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        }
        openBackup()
        Screen.type("Auftragsnummer", "A-2024-001")
        val nodes = Screen.nodes()
        // Presses the first "Ändern" after the last "Art der Medien" label, the button that
        // belongs to the media-type choice.
        nodes.drop(nodes.indexOfLast { it.label == "Art der Medien" }).first { it.onClick != null && it.allText() == "Ändern" }.onClick!!()
        // Lets the choice list appear before "Nur Fotos" is clicked.
        Screen.settle()
        Screen.click("Nur Fotos")
        Screen.click("Medien-Archiv erstellen")
        AppDriver.waitFor("kein Archiv") { backups().any { it.endsWith(".zip") } && "Backup erfolgreich erstellt." in it }
        val zip = File(FileStorage(app).backupDirectory(), backups().single { it.endsWith(".zip") })
        // The single entry sits in a folder named after the order number.
        assertEquals(listOf("A-2024-001/foto1.jpg"), ZipFile(zip).use { z -> z.entries().toList().map { it.name } })
    }

    @Test
    fun webDavUploadListDownloadAndRestore() {
        customer("Müller GmbH")
        // A temporary folder serves as the WebDAV root, with the user and password that the form
        // below enters.
        val root = Files.createTempDirectory("webdav").toFile()
        val dav = WebDavServer(root, "monteur", "geheim").start()
        try {
            openBackup()
            Screen.click("Sicherung in den Büro-Ordner erlauben")
            Screen.type("Adresse", dav.url)
            Screen.type("Benutzername", "monteur")
            Screen.type("Passwort", "geheim")
            Screen.type("Zielordner", "FieldServicePro/Sicherungen")
            Screen.click("Einstellungen speichern")
            AppDriver.waitFor("nicht gespeichert") { "<Text-Sicherung in den Büro-Ordner legen>\n" in it }
            Screen.click("Text-Sicherung in den Büro-Ordner legen")
            // Waits until exactly one file is in the target folder and the success message shows.
            AppDriver.waitFor("nicht hochgeladen") { File(root, "FieldServicePro/Sicherungen").list()?.size == 1 && "Backup erfolgreich erstellt." in it }
            val name = File(root, "FieldServicePro/Sicherungen").list()!!.single()
            Screen.click("Ordner prüfen")
            AppDriver.waitFor("Liste fehlt") { "$name\n<Übernehmen>" in it }
            customer("Geändert")
            // The local copy is deleted, so the restore has to use the file fetched from the
            // server.
            File(FileStorage(app).backupDirectory(), name).delete()
            Screen.click("Übernehmen")
            AppDriver.waitFor("nicht zurückgespielt") { customerName() == "Müller GmbH" && "<Tipps zu diesem Bildschirm>\n2 Datensätze in 2 Tabellen wiederhergestellt" in it }
        } finally {
            // The server is stopped even when an assertion fails.
            dav.stop()
        }
    }

    @Test
    fun backupMailReachesGreenMail() {
        // Opening and closing a ServerSocket on port 0 yields a free port for the SMTP server.
        val port = ServerSocket(0).use { it.localPort }
        val greenMail = GreenMail(ServerSetup(port, "127.0.0.1", "smtp")).apply { start(); setUser("buero@example.de", "buero@example.de", "geheim123") }
        try {
            customer("Müller GmbH")
            runBlocking { db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")) }
            // The password is stored encrypted with KeystoreCipher under the alias shown, the form
            // this SMTP row uses.
            runBlocking { db.getSmtpConfigDao().insertSmtpConfig(SmtpConfigEntity(uuid = "smtp", host = "127.0.0.1", port = port, security = SmtpSecurity.NONE,
                username = "buero@example.de", encryptedPassword = KeystoreCipher().encrypt("geheim123", "fieldservice_pro_smtp_key"),
                fromAddress = "buero@example.de", officeRecipient = "buero@example.de", bccOffice = false, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")) }
            openBackup()
            Screen.type("Empfänger", "chef@example.de")
            Screen.click("Sicherung per E-Mail senden")
            AppDriver.waitFor("keine Mail") { greenMail.receivedMessages.size == 1 }
            val mail = greenMail.receivedMessages.single()
            assertEquals("chef@example.de", mail.allRecipients.single().toString())
            // Body part 1 is the attachment, which must be a .json backup.
            assert((mail.content as MimeMultipart).getBodyPart(1).fileName.endsWith(".json"))
        } finally {
            greenMail.stop()
        }
    }

    @Test
    fun reminderIsPostedWhenTheLastBackupIsOldOnly() {
        // The permission is granted so notifications can be posted and counted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val notifications = shadowOf(manager)
        runBlocking { db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", backupReminderDays = 7, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")) }
        // The app's daily schedule, run by a WorkManager with the app's worker factory on a synchronous executor:
        // first with a 10 days old backup (posted), then with a fresh one (nothing new).
        for ((days, expected) in listOf(10L to 1, 1L to 0)) {
            // The first round writes a backup 10 days old, above the 7-day limit. The second adds
            // one 1 day old, and with that row present no reminder is expected.
            val at = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)
            runBlocking { db.getBackupLogDao().insert(BackupLogEntity(uuid = "b$days", backupType = BackupType.DATABASE, targetDescription = "Gerätespeicher", createdAt = at, updatedAt = at, originDeviceId = "dev")) }
            // Clearing notifications first makes the count apply to this round only.
            manager.cancelAll()
            val a = app as FieldServiceApplication
            // Inline executors make the worker run synchronously during the test.
            val config = Configuration.Builder().setWorkerFactory(a.workerFactory).setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
            // Each round gets a new WorkManagerImpl, set as the delegate so that schedule uses it.
            val workManager = WorkManagerImpl(a, config, WorkManagerTaskExecutor(config.taskExecutor), true)
            WorkManagerImpl.setDelegate(workManager)
            BackupReminderScheduling.schedule(a)
            val dao = workManager.workDatabase.workSpecDao()
            // Waits until every work spec has run one period.
            AppDriver.waitFor("Prüfung nach $days Tagen lief nicht") { dao.getAllWorkSpecIds().all { dao.getWorkSpec(it)!!.periodCount == 1 } }
            assertEquals(expected, notifications.allNotifications.size)
            notifications.allNotifications.forEach {
                assertEquals("backup_reminder", it.channelId)
                // The text is fixed at 10 days. In the second round no notification exists, so the
                // loop checks nothing.
                assertEquals("Die letzte Sicherung ist 10 Tage alt.", it.extras.getString("android.text"))
            }
        }
    }
}
