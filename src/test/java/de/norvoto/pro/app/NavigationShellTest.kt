/*
 * Starts MainActivity fresh for each check and clicks through the navigation with Screen. It
 * asserts the first-start cards, that the setup choice is remembered, and the heading that each
 * bottom tab and each area under "Mehr" shows. waitFor polls the screen dump, sleeping and idling
 * the main looper between tries because content arrives asynchronously. A timeout fails with the
 * dump attached.
 */
package de.norvoto.pro.app

import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.Screen

/** The navigation shell from the app's start: the bottom bar, and "Mehr" with every other area. */
@RunWith(RobolectricTestRunner::class)
class NavigationShellTest {
    private fun start() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
    }

    /** Waits up to two seconds for the screen to meet [condition] (the view models load off the main thread). */
    private fun waitFor(what: String, condition: (String) -> Boolean) {
        // 100 tries with 20 ms sleeps give about two seconds, plus the time spent idling and
        // settling.
        repeat(100) {
            if (condition(Screen.dump())) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            Screen.settle()
        }
        // Reached only when no try matched; the message names the missing text and where it was
        // expected.
        fail("$what:\n${Screen.dump()}")
    }

    private fun assertShows(text: String, where: String) = waitFor("$where: \"$text\" fehlt") { it.contains(text) }

    @Test
    fun startShowsTilesAndTheFirstRunChoiceLeadsToTheSetup() {
        start()
        for (text in listOf("Guten Tag", "Noch keine Firmendaten", "0 offene Aufträge", "Firmendaten fehlen", "Erst mal ausprobieren?")) {
            assertShows(text, "Start")
        }
        Screen.click("Einrichten")
        assertShows("Einrichtung – Schritt 1 von 8", "Einrichten")
        // The choice is kept: back on the start screen the card is gone.
        Screen.click("Start")
        // One wait for both parts: the start screen is back and the first-run card is gone.
        waitFor("die Wahl ist nicht gespeichert") { "Guten Tag" in it && "Erst mal ausprobieren?" !in it }
    }

    @Test
    fun eachTabOpensItsScreen() {
        val tabs = mapOf("Aufträge" to "Neuer Auftrag", "Zeit" to "Zeiterfassung", "Formulare" to "Neue Vorlage")
        for ((tab, heading) in tabs) {
            // A new activity per tab, so each tab is opened from the start screen, not from the
            // tab before it.
            start()
            Screen.click(tab)
            Screen.settle()
            assertShows(heading, tab)
        }
    }

    @Test
    fun eachAreaUnderMoreOpensItsScreen() {
        val areas = mapOf(
            "Einrichtung" to "Einrichtung – Schritt 1 von 8", "Wo finde ich was?" to "Suchen", "Demo-Modus" to "Beispieldaten einspielen",
            "Firmendaten" to "Firmenname", "Rechtstexte" to "Rechtstexte speichern", "Benutzer" to "Neuer Mitarbeiter", "Artikel" to "Neuer Artikel",
            "Berichte" to "Neuer Reparaturbericht", "Dokumente" to "Beleg erzeugen", "Versand" to "Warteschlange",
            "Backup" to "Text-Sicherung erstellen", "Statistik" to "Umsatz, Zeiten und Mitarbeiter", "Master-Sync" to "Geräteabgleich",
            "Mitarbeiter-Ausstattung" to "Name des Mitarbeiters", "Einstellungen" to "Gerätename", "Hilfe" to "Hier steht das ganze Handbuch",
            "Handbuch" to "Handbuch teilen",
        )
        // Likewise, each area starts from a fresh activity and is reached by opening "Mehr" first.
        for ((area, heading) in areas) {
            start()
            Screen.click("Mehr")
            Screen.settle()
            Screen.click(area)
            Screen.settle()
            assertShows(heading, area)
        }
    }
}
