package app.timesheet

import androidx.room.Room
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.TimeCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pdf.document.PdfBlockLayout
import pdf.document.PdfReportWriter

/** Time tracking as SwitchingProvider2 case 26 builds it: timer with rounding, manual entries, export. */
@RunWith(RobolectricTestRunner::class)
class TimesheetViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var vm: TimesheetViewModel

    @Before
    fun setUp() = runBlocking {
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s", deviceId = "dev", timeRoundingMinutes = 15,
            createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        vm = TimesheetViewModel(db.getTimeEntryDao(), db.getDeviceSettingsDao(), db.getUserDao(), db.getCompanyDao(),
            PdfReportWriter(PdfBlockLayout()), FileStorage(context))
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun stoppedTimerIsRoundedToTheDeviceStep() = runBlocking {
        val dao = db.getTimeEntryDao()
        startTimer(vm)
        // 22 minutes ago: with 15-minute steps the nearest step is 15 minutes.
        dao.upsert(dao.observeRunning().first()!!.let { it.copy(startedAt = it.startedAt - 22 * 60_000L) })
        stopTimer(vm)
        val entry = dao.observeAll().first().single()
        assertEquals(900L, entry.durationSeconds)
        assertTrue(entry.isRounded)
        assertNull(dao.observeRunning().first())
        assertTrue(vm.employeeNameState.value, vm.employeeNameState.value.endsWith("(gerundet auf 15 Minuten)"))
        stopTimer(vm)
        assertEquals("Es läuft gerade kein Timer.", vm.employeeNameState.value)
    }

    @Test
    fun manualEntriesAreAddedRefusedAndDeleted() = runBlocking {
        val dao = db.getTimeEntryDao()
        addManualEntry(0, vm, TimeCategory.ARBEITSZEIT, "Heizung")
        assertEquals("Bitte eine Dauer von mindestens einer Minute angeben.", vm.employeeNameState.value)
        assertTrue(dao.observeAll().first().isEmpty())
        addManualEntry(90, vm, TimeCategory.ARBEITSZEIT, "Heizung entlüftet")
        addManualEntry(30, vm, TimeCategory.ANFAHRT, "")
        val entries = dao.observeAll().first()
        assertEquals(listOf(1800L, 5400L), entries.map { it.durationSeconds }.sorted())
        deleteTimeEntry(vm, entries.first { it.category == TimeCategory.ANFAHRT }.uuid)
        assertEquals(listOf(5400L), dao.observeAll().first().map { it.durationSeconds })
    }

    @Test
    fun exportWritesCsvAndPdfOfThePeriod() = runBlocking {
        addManualEntry(90, vm, TimeCategory.ARBEITSZEIT, "Heizung entlüftet")
        val csv = vm.exportCsv()!!
        assertTrue(csv.name, csv.name.matches(Regex("Zeiterfassung-\\d{4}-\\d\\d-\\d\\d-bis-\\d{4}-\\d\\d-\\d\\d-CSV\\.csv")))
        val text = csv.readText()
        assertTrue(text, text.contains("Heizung entlüftet") && text.contains("1,50"))
        val pdf = vm.exportPdf()!!
        assertTrue(pdf.name, pdf.exists() && pdf.name.endsWith("-Zeitnachweis.pdf"))
    }
}
