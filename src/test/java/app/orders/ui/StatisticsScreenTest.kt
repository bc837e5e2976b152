package app.orders.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.auth.AccessSession
import app.auth.SessionViewModel
import app.report.ReportViewModel
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.UserRole
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pdf.document.PdfBlockLayout
import pdf.document.PdfReportWriter
import standin.Screen

/** The statistics screen: this month's two orders counted, and the CSV of the report written. */
@RunWith(RobolectricTestRunner::class)
class StatisticsScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun order(id: String, status: OrderStatus, gross: Double) = OrderEntity(
        uuid = id, orderNumber = "AU-$id", title = "Wartung", status = status, scheduledAt = LocalDateTime.now(), assignedUserId = "u1",
        totalNet = gross / 1.19, totalGross = gross, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")

    /** Runs the main looper and recomposes until [condition] holds on the screen. */
    private fun awaitScreen(condition: (String) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition(Screen.dump())) {
            check(System.currentTimeMillis() < end) { "Bildschirm nicht wie erwartet:\n" + Screen.dump() }
            Thread.sleep(20)
            Screen.settle { shadowOf(Looper.getMainLooper()).idle() }
        }
    }

    @Test
    fun showsTheCountsAndExportsTheCsv() {
        runBlocking {
            db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s", deviceId = "dev", role = UserRole.ADMIN,
                currentUserId = "u1", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
            db.getOrderDao().insertAll(listOf(order("1", OrderStatus.COMPLETED, 119.0), order("2", OrderStatus.OPEN, 238.0)))
        }
        val storage = FileStorage(context)
        // As SwitchingProvider2 case 23 builds it.
        val viewModel = ReportViewModel(db.getOrderDao(), db.getTimeEntryDao(), db.getArticleDao(), db.getUserDao(), db.getCompanyDao(),
            db.getDocumentDao(), db.getOutboxDao(), db.getDeviceSettingsDao(), PdfReportWriter(PdfBlockLayout()), storage)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The area gate of the screen finds this session in the activity's store.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SessionViewModel(AccessSession(db.getDeviceSettingsDao(), db.getUserDao())) as T
        })[SessionViewModel::class.java]

        activity.setContent { StatisticsScreen(viewModel = viewModel) }
        awaitScreen { it.contains(Regex("Aufträge\\n\\s*2\\n")) }
        val screen = Screen.dump()
        assertTrue(screen, screen.contains("<Dieser Monat>") && screen.contains(Regex("Abgeschlossen\\n\\s*1\\n")) && screen.contains("357,00"))

        Screen.click("Als CSV exportieren")
        awaitScreen { it.contains("Die CSV-Datei wurde erzeugt") && it.contains("<Datei teilen>") }
        val csv = storage.exportDirectory().listFiles()!!.single { it.name.endsWith("-CSV.csv") }
        assertTrue(csv.name, csv.name.startsWith("Statistik-") && csv.readText().contains("AU-2"))
    }
}
