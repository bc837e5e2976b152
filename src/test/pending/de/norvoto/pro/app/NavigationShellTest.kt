package de.norvoto.pro.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Screen

/** The navigation shell: the bottom bar on the start screen, and "Mehr" with every other area. */
@RunWith(RobolectricTestRunner::class)
class NavigationShellTest {
    @Test
    fun startShowsTheBottomBar() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
        val screen = Screen.dump()
        for (label in listOf("Start", "Aufträge", "Zeit", "Formulare", "Mehr")) {
            assertTrue("$label fehlt:\n$screen", screen.contains(label))
        }
    }

    @Test
    fun moreListsEveryOtherArea() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
        Screen.click("Mehr")
        Screen.settle()
        val screen = Screen.dump()
        val areas = listOf(
            "Einrichtung", "Wo finde ich was?", "Demo-Modus", "Firmendaten", "Rechtstexte", "Benutzer", "Artikel",
            "Berichte", "Dokumente", "Versand", "Backup", "Statistik", "Master-Sync", "Mitarbeiter-Ausstattung",
            "Einstellungen", "Hilfe", "Handbuch",
        )
        for (area in areas) {
            assertTrue("$area fehlt:\n$screen", screen.contains(area))
        }
    }
}
