package app.demo

import de.norvoto.pro.app.MainActivity
import de.norvoto.pro.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.Screen
import java.io.File
import java.time.LocalDate

/** The demo from the app's start: the choice card opens the demo, which loads at once and fills every screen. */
@RunWith(RobolectricTestRunner::class)
class DemoFromStartTest {
    private fun waitFor(what: String, condition: (String) -> Boolean) {
        repeat(300) {
            if (condition(Screen.dump())) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            Screen.settle()
        }
        fail("$what:\n${Screen.dump()}")
    }

    @Test
    fun demoLoadsFromTheChoiceCardAndFillsTheScreens() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("keine Wahl") { "Demo ansehen" in it }
        Screen.click("Demo ansehen")
        waitFor("Demo nicht eingespielt") { "Die Beispieldaten sind eingespielt." in it && "5 Demo-Aufträge" in it }
        val pdfs = RuntimeEnvironment.getApplication().filesDir.walk().filter { it.extension == "pdf" }.toList()
        assertTrue("keine PDFs", pdfs.isNotEmpty())

        // A second load replaces the demo stock instead of doubling it.
        Screen.click("Beispieldaten neu einspielen")
        waitFor("zweites Einspielen") { "Die Beispieldaten sind eingespielt." in it && "5 Demo-Aufträge" in it }

        Screen.click("Zu den Aufträgen")
        waitFor("Demo-Aufträge fehlen in der Liste") { "Jahreswartung Heizungsanlage" in it }
        // Back on the start screen the choice card is gone and the tiles count the demo stock.
        Screen.click("Start")
        waitFor("Start zählt die Demo nicht") { "Müller Haustechnik GmbH" in it && "Noch kein Umsatz" !in it && "Erst mal ausprobieren?" !in it }

        // The signed documents replace their unsigned copies: 8 documents as reported, and the signatures point at the signed ones.
        AppDriver.database.openHelper.readableDatabase.query("SELECT (SELECT COUNT(*) FROM documents WHERE isDeleted = 0), " +
            "(SELECT COUNT(*) FROM signatures s JOIN documents d ON d.uuid = s.documentId WHERE d.version = 2 AND d.orderId = s.orderId)").use {
            it.moveToFirst()
            assertEquals(listOf(8, 3), listOf(it.getInt(0), it.getInt(1)))
        }
        // The order screen keeps the documents the collector put there, and a new order continues the demo's number range.
        val year = LocalDate.now().year
        Screen.click("Aufträge")
        waitFor("Auftrag fehlt") { "RE-$year-MA01-0002" in it }
        Screen.click("RE-$year-MA01-0002")
        waitFor("Belege fehlen, als der Auftrag geladen war") { "Nächste Lieferscheinnummer" in it && "Auftragschein RE-$year-MA01-0002" in it }
        assertTrue("Auftrag 2 trägt eine unterschriebene Fassung", "Fassung 2" !in Screen.dump())
        Screen.back()
        waitFor("Liste fehlt") { "RE-$year-MA01-0001" in it }
        Screen.click("RE-$year-MA01-0001")
        waitFor("Unterschriebene Belege von Auftrag 1 fehlen") { "Auftragschein RE-$year-MA01-0001" in it && "Fassung 2" in it }
        Screen.back()
        waitFor("Liste fehlt") { "Neuer Auftrag" in it }
        Screen.click("Neuer Auftrag")
        waitFor("Nummer nicht aus dem Nummernkreis") { "Beim Anlegen wird die Nummer RE-$year-MU01-0014 vergeben." in it }
    }
}
