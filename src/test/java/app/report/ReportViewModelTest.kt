/*
 * Builds ReportViewModel directly on an in-memory Room database, without the running app, and
 * checks that its figures are limited by the device role. setUp inserts three orders before each
 * test. viewModel writes device settings with the chosen role and current user u1, then constructs
 * the model. await pumps the main looper until the state shows a result, and tearDown closes the
 * database after every test.
 */
package app.report

import androidx.room.Room
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.UserRole
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pdf.document.PdfBlockLayout
import pdf.document.PdfReportWriter

/** Statistics and the management report as SwitchingProvider2 case 23 builds them. */
@RunWith(RobolectricTestRunner::class)
class ReportViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    /**
     * user goes into assignedUserId, the only thing that separates u1's orders from u2's here; net
     * is gross / 1.19.
     */
    private fun order(id: String, status: OrderStatus, gross: Double, user: String, at: LocalDateTime = LocalDateTime.now()) = OrderEntity(
        uuid = id, orderNumber = "AU-$id", title = "Wartung", status = status, scheduledAt = at, assignedUserId = user,
        totalNet = gross / 1.19, totalGross = gross, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")

    /**
     * The settings are written before the model is constructed, and u1 is the current user that
     * "own orders" is measured against below.
     */
    private fun viewModel(role: UserRole): ReportViewModel = runBlocking {
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s", deviceId = "dev", role = role, currentUserId = "u1",
            createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        ReportViewModel(db.getOrderDao(), db.getTimeEntryDao(), db.getArticleDao(), db.getUserDao(), db.getCompanyDao(), db.getDocumentDao(),
            db.getOutboxDao(), db.getDeviceSettingsDao(), PdfReportWriter(PdfBlockLayout()), FileStorage(context))
    }

    /** Collects uiState on the main looper (viewModelScope) until [pick] finds a value. */
    private fun <T> await(vm: ReportViewModel, pick: (ReportUiState) -> T?): T {
        // A collector in viewModelScope keeps uiState collected while the loop polls its value; it
        // is cancelled once pick succeeds.
        val job = vm.viewModelScope.launch { vm.uiState.collect {} }
        // Up to 500 rounds of 20 ms, about 10 seconds; each round idles the main looper so that
        // work posted by viewModelScope runs before the check.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            pick(vm.uiState.value)?.let { job.cancel(); return it }
            Thread.sleep(20)
        }
        // Reached only when pick never returned non-null; the last state becomes the failure
        // message.
        error("uiState: ${vm.uiState.value}")
    }

    @Before
    fun setUp() = runBlocking {
        // allowMainThreadQueries lets the runBlocking DAO calls run on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // u1 owns order 1 (now, 119.0) and order 3 (two years ago, 595.0); u2 owns order 2
        // (238.0).
        db.getOrderDao().insertAll(listOf(order("1", OrderStatus.COMPLETED, 119.0, "u1"), order("2", OrderStatus.OPEN, 238.0, "u2"),
            order("3", OrderStatus.COMPLETED, 595.0, "u1", LocalDateTime.now().minusYears(2))))
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun technicianSeesOnlyOwnOrders() {
        // Waits for a non-zero count, because an earlier state may still show 0.
        val ui = await(viewModel(UserRole.TECHNICIAN)) { it.takeIf { it.result.orderCount > 0 } }
        assertEquals(1, ui.result.orderCount)
        // Order 2 belongs to u2 and order 3 is not counted either, which leaves one order worth
        // 119.0.
        assertEquals(119.0, ui.result.grossRevenue, 0.001)
        assertTrue(!ui.isChef)
    }
}
