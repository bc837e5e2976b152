package app.demo

import de.norvoto.pro.app.MainActivity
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
    }
}
