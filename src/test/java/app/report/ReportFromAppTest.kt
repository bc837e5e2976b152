/*
 * Drives the running app through AppDriver and Screen to check the statistics screen and the
 * management report exports. startWithOrders writes device settings, three orders and one old time
 * entry straight into the app database. It then opens "Statistik", picks the month period and
 * blocks until the order count reads 2. Both tests start from that screen: the first reads the
 * screen dump, the second starts both exports and inspects the files in the FileStorage export
 * directory.
 */
package app.report

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.UserRole
import de.norvoto.pro.testing.AppDriver
import app.storage.FileStorage
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Screen

/** Statistics and the management report from MainActivity ("Mehr" → "Statistik"). */
@RunWith(RobolectricTestRunner::class)
class ReportFromAppTest {
    /**
     * Every order here is assigned to u1, and totalNet is gross divided by 1.19, so 119.0 gives
     * 100.0; without at, the order is scheduled now and falls into the current month.
     */
    private fun order(id: String, status: OrderStatus, gross: Double, at: LocalDateTime = LocalDateTime.now()) = OrderEntity(
        uuid = id, orderNumber = "AU-$id", title = "Wartung", status = status, scheduledAt = at, assignedUserId = "u1",
        totalNet = gross / 1.19, totalGross = gross, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")

    /** Two orders this month (one completed) and one two years ago, which the month leaves out; so is Eva's time without an order. */
    private fun startWithOrders() {
        AppDriver.start()
        runBlocking {
            // The figures wait for the device settings (the setup writes them; without them "wird berechnet" stays).
            AppDriver.database.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s", deviceId = "dev", role = UserRole.ADMIN,
                currentUserId = "u1", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
            // Orders 1 and 2 lie in this month and order 3 lies two years back, so the month's
            // gross is 119 + 238 = 357, while all three would add up to 952.
            AppDriver.database.getOrderDao().insertAll(listOf(order("1", OrderStatus.COMPLETED, 119.0), order("2", OrderStatus.OPEN, 238.0),
                order("3", OrderStatus.COMPLETED, 595.0, LocalDateTime.now().minusYears(2))))
            // 730 days times 86,400,000 ms per day puts the entry about two years before now.
            val old = System.currentTimeMillis() - 730L * 86_400_000L
            AppDriver.database.getTimeEntryDao().upsertAll(listOf(TimeEntryEntity(uuid = "t1", employeeName = "Eva Alt", startedAt = old,
                durationSeconds = 7200, createdAt = old, updatedAt = old, originDeviceId = "dev")))
        }
        AppDriver.open("Statistik")
        AppDriver.shows("Dieser Monat")
        Screen.click("Dieser Monat")
        // The regex needs the line after "Aufträge" to be exactly 2, so the wait ends only once
        // the month filter has left order 3 out.
        AppDriver.waitFor("zwei Aufträge") { it.contains(Regex("Aufträge\\n\\s*2\\n")) }
    }

    @Test
    fun statisticsOfThisMonthCountTheKnownOrders() {
        startWithOrders()
        val screen = Screen.dump()
        // Order 3 is also completed but outside the month, so "Abgeschlossen" must read 1;
        // "357,00" must appear and "952,00" must not, and the backdated time entry must not show
        // Eva Alt.
        assertTrue(screen, screen.contains(Regex("Abgeschlossen\\n\\s*1\\n")) && screen.contains("357,00") && !screen.contains("952,00") && !screen.contains("Eva Alt"))
    }

    @Test
    fun managementReportIsWrittenAsCsvAndPdf() {
        startWithOrders()
        Screen.click("Als CSV exportieren")
        // Each export is confirmed by its message before the next click, so both files exist
        // before the directory is listed.
        AppDriver.shows("Die CSV-Datei wurde erzeugt")
        Screen.click("Als PDF exportieren")
        AppDriver.shows("Der Management-Report wurde erzeugt")
        // listFiles returns null when the directory is missing, and the !! turns that into a
        // failure.
        val files = FileStorage(RuntimeEnvironment.getApplication()).exportDirectory().listFiles()!!.filter { it.name.startsWith("Statistik-") }
        // single fails on zero or several matching CSV files, so a second CSV export would also
        // fail here.
        val csv = files.single { it.name.matches(Regex("Statistik-.*-bis-.*-CSV\\.csv")) }
        // The CSV holds the open order AU-2 from this month but not AU-3 from two years ago.
        assertTrue(csv.readText(), csv.readText().contains("AU-2") && !csv.readText().contains("AU-3"))
        assertTrue(files.map { it.name }.toString(), files.any { it.name.endsWith("-Management-Report.pdf") && it.length() > 0 })
    }
}
