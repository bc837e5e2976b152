/*
 * Runs OutboxSendWorker through a custom WorkerFactory and hand-built WorkerParameters. It works
 * against an in-memory database holding one SMTP configuration and one outbox entry with a PDF
 * attachment. The SMTP port is a free port chosen when the class is constructed. GreenMail is
 * never started in the shown test, so every send fails. The test checks that each run counts one
 * attempt and asks for a retry, and that after the tenth the entry is FAILED with the error text
 * kept.
 */
package de.norvoto.pro.core.work

import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.mail2.MailSender
import app.security.KeystoreCipher
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.database.model.SmtpSecurity
import jakarta.mail.internet.MimeMultipart
import java.io.File
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AndroidKeyStoreProvider

/** OutboxSendWorker as WorkManager builds it: due entries go to GreenMail, failures are counted. */
@RunWith(RobolectricTestRunner::class)
class OutboxSendWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 makes the system pick a free port; use{} closes the socket at once, so nothing
     * listens there until GreenMail starts.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val greenMail = GreenMail(ServerSetup(port, "127.0.0.1", "smtp"))
    private lateinit var db: AppDatabase
    private lateinit var cipher: KeystoreCipher

    /**
     * Ignores workerClassName and always builds OutboxSendWorker from the test's DAOs and a
     * MailSender. db and cipher are read when createWorker runs, after setUp has set them.
     */
    private val factory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
            OutboxSendWorker(appContext, workerParameters, db.getOutboxDao(), db.getSmtpConfigDao(), MailSender(cipher))
    }

    @Before
    fun setUp() = runBlocking {
        AndroidKeyStoreProvider.install()
        cipher = KeystoreCipher()
        // In memory, so every test starts empty and nothing is left after close().
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // The stored password is KeystoreCipher output under the SMTP key alias, and the worker's
        // MailSender is built on the same cipher instance.
        db.getSmtpConfigDao().insertSmtpConfig(SmtpConfigEntity(
            uuid = "smtp", host = "127.0.0.1", port = port, security = SmtpSecurity.NONE, username = "buero@example.de",
            encryptedPassword = cipher.encrypt("geheim123", "fieldservice_pro_smtp_key"), fromAddress = "buero@example.de",
            bccOffice = false, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev",
        ))
        // A minimal PDF in filesDir whose absolute path is attached to the entry.
        val pdf = File(context.filesDir, "Rechnung-R-2024-001.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        db.getOutboxDao().insert(OutboxEntryEntity(
            uuid = "m1", recipient = "kunde@example.de", subject = "Rechnung R-2024-001", bodyText = "Guten Tag Frau Berg,",
            attachmentPaths = listOf(pdf.absolutePath), createdAt = 1L, updatedAt = 1L, originDeviceId = "dev",
        ))
    }

    @After
    fun tearDown() {
        // runCatching, since GreenMail may never have been started.
        runCatching { greenMail.stop() }
        db.close()
    }

    // What work-testing's TestListenableWorkerBuilder does (work-testing is not on the class path):
    // parameters as WorkManager hands them, the worker built through the factory.
    private fun runWorker(): ListenableWorker.Result = runBlocking {
        val executor = Executors.newSingleThreadExecutor()
        // Random work id, empty input, no tags, default extras, run attempt 0 and generation 0.
        // Then the executor, a task executor over it and the factory. The progress and foreground
        // updaters throw if the worker ever calls them. Because the run attempt stays 0, the
        // counts asserted below come from the entry itself.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        (factory.createWorkerWithDefaultFallback(context, OutboxSendWorker::class.java.name, params) as OutboxSendWorker).doWork()
    }

    @Test
    fun entryIsFailedAfterTenAttempts() = runBlocking {
        // No server listens on the port: every run fails; the entry is made due again before each run.
        repeat(10) { run ->
            val entry = db.getOutboxDao().observeAll().first().single()
            assertEquals(OutboxStatus.WAITING, entry.status)
            // attemptCount equals the number of runs so far, so each failed run adds exactly one.
            assertEquals(run, entry.attemptCount)
            // Setting nextRetryAt to 0 makes the entry due again. Inserting with the same uuid
            // replaces the row, which single() confirms on the next turn.
            db.getOutboxDao().insert(entry.copy(nextRetryAt = 0L))
            // Every failed run must return retry, the tenth included.
            assertEquals(ListenableWorker.Result.retry(), runWorker())
        }
        val failed = db.getOutboxDao().observeAll().first().single()
        assertEquals(OutboxStatus.FAILED, failed.status)
        assertEquals(10, failed.attemptCount)
        // A failed entry keeps no retry time.
        assertEquals(null, failed.nextRetryAt)
        // lastError is also the assertion message, so a mismatch shows the actual text.
        assertTrue(failed.lastError, failed.lastError.startsWith("E-Mail-Versand fehlgeschlagen"))
    }
}
