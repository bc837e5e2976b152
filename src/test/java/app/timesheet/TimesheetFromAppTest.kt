/*
 * Drives time tracking in the running app through the "Zeit" tab. The tests cover a timer whose
 * stopped duration is rounded to the device step, manual entries with a minimum duration and
 * deletion, and CSV and PDF export. Each test starts the app and acts only through Screen and
 * AppDriver. entries() reads back the stored rows as the first emission of the DAO's observeAll
 * flow.
 */
package app.timesheet

import app.storage.FileStorage
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.TimeCategory
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Screen

/** Time tracking from MainActivity (bottom bar "Zeit"): timer with rounding, manual entries, export. */
@RunWith(RobolectricTestRunner::class)
class TimesheetFromAppTest {
    private fun entries() = runBlocking { AppDriver.database.getTimeEntryDao().observeAll().first() }

    /** Opens "Zeit" with the month as period, so that entries backdated from now stay in it. */
    private fun openMonth() {
        AppDriver.open("Zeit")
        Screen.click("Monat")
    }

    /**
     * Minutes are typed as text, so "0" reaches the form's own check instead of being refused
     * here.
     */
    private fun addByHand(minutes: String, note: String) {
        Screen.type("Dauer in Minuten", minutes)
        Screen.type("Notiz", note)
        Screen.click("Zeit erfassen")
    }

    @Test
    fun timerIsStoppedRoundedToTheDeviceStep() {
        AppDriver.start()
        val db = AppDriver.database
        runBlocking {
            // Reuses the settings row the app start wrote, or a new one if there is none, and
            // changes only the rounding step to 15 minutes.
            val settings = db.getDeviceSettingsDao().getDeviceSettings()
                ?: DeviceSettingsEntity(uuid = "s", deviceId = "dev", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")
            db.getDeviceSettingsDao().insertDeviceSettings(settings.copy(timeRoundingMinutes = 15))
        }
        AppDriver.open("Zeit")
        // The category is picked before starting, so the running entry is stored as ANFAHRT.
        Screen.click("Anfahrt")
        Screen.click("Timer starten")
        // The button turning into "Timer stoppen" shows that a running entry exists.
        AppDriver.waitFor("Timer läuft") { "Timer stoppen" in it }
        // 22 minutes ago: with 15-minute steps the nearest step is 15 minutes.
        val dao = db.getTimeEntryDao()
        // Rewrites the running entry with its start 22 × 60,000 = 1,320,000 ms earlier.
        runBlocking { dao.upsert(dao.observeRunning().first()!!.let { it.copy(startedAt = it.startedAt - 22 * 60_000L) }) }
        Screen.click("Timer stoppen")
        AppDriver.shows("(gerundet auf 15 Minuten)")
        val entry = entries().single()
        // 15 minutes is 900 seconds; the entry is flagged as rounded and keeps its category.
        assertEquals(listOf(900L, true, TimeCategory.ANFAHRT), listOf(entry.durationSeconds, entry.isRounded, entry.category))
        assertTrue(entry.endedAt != null)
    }

    @Test
    fun manualEntriesAreAddedRefusedAndDeleted() {
        AppDriver.start()
        openMonth()
        AppDriver.shows("Noch keine Zeit erfasst")
        addByHand("0", "nichts")
        // A duration of 0 is refused, and the check below confirms that no row was stored.
        AppDriver.shows("Bitte eine Dauer von mindestens einer Minute angeben.")
        assertTrue(entries().isEmpty())
        addByHand("20", "Heizung entlüftet")
        AppDriver.shows("Heizung entlüftet")
        addByHand("10", "Material geholt")
        AppDriver.shows("Material geholt")
        // 20 and 10 minutes are stored as 1200 and 600 seconds; the list is sorted because the
        // stored order is not checked.
        assertEquals(listOf(600L, 1200L), entries().map { it.durationSeconds }.sorted())
        // Clicking the note opens that entry, which offers "Eintrag löschen".
        Screen.click("Material geholt")
        Screen.click("Eintrag löschen")
        // The wait ends only once the note is gone from the screen; after that, just the other
        // entry may remain in the database.
        AppDriver.waitFor("Eintrag gelöscht") { "Material geholt" !in it }
        assertEquals(listOf("Heizung entlüftet"), entries().map { it.note })
    }

    @Test
    fun exportWritesCsvAndPdfOfThePeriod() {
        AppDriver.start()
        openMonth()
        addByHand("30", "Heizung entlüftet")
        AppDriver.shows("Heizung entlüftet")
        Screen.click("CSV exportieren")
        AppDriver.shows("CSV gespeichert:")
        Screen.click("PDF exportieren")
        AppDriver.shows("PDF gespeichert:")
        val files = FileStorage(RuntimeEnvironment.getApplication()).exportDirectory().listFiles()!!.filter { it.name.startsWith("Zeiterfassung-") }
        val csv = files.single { it.name.endsWith("-CSV.csv") }
        // The CSV name carries the period as two ISO dates joined by "bis".
        assertTrue(csv.name, csv.name.matches(Regex("Zeiterfassung-\\d{4}-\\d\\d-\\d\\d-bis-\\d{4}-\\d\\d-\\d\\d-CSV\\.csv")))
        // 30 minutes are written as 0,50, half an hour with a decimal comma.
        assertTrue(csv.readText(), csv.readText().contains("Heizung entlüftet") && csv.readText().contains("0,50"))
        assertTrue(files.any { it.name.endsWith("-Zeitnachweis.pdf") && it.length() > 0 })
    }
}
