package app.channel

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Screen
import java.io.File

/** Routes "hilfe" and "handbuch": chapters, search, opening a chapter, a tutorial, sharing the HTML file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpScreensTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun awaitActivity(): Intent {
        repeat(300) { Screen.settle(); shadowOf(activity).nextStartedActivity?.let { return it }; Thread.sleep(10) }
        throw AssertionError("nichts geteilt:\n" + Screen.dump())
    }

    @Test
    fun searchNarrowsTheChaptersAndAChapterOpens() {
        val guides = mutableListOf<String>()
        activity.setContent { HelpScreens.HelpScreen(onOpenGuide = { guides += it }) }
        Screen.settle()
        var screen = Screen.dump()
        assertTrue(screen, screen.contains("Schnellstart: Was ist wo?"))
        assertTrue(screen, screen.contains("Fallbeispiel 5: Ein eigenes Formular bauen"))
        assertTrue(screen, screen.contains("Die E-Mail geht nicht raus. Was mache ich?"))

        // A word from inside a chapter's steps finds that chapter and no unrelated one.
        Screen.type("Stichwort", "Ampel")
        screen = Screen.dump()
        assertTrue(screen, screen.contains("Fallbeispiel 5: Ein eigenes Formular bauen"))
        assertFalse(screen, screen.contains("Fallbeispiel 7: Abends synchronisieren und Token sperren"))
        assertFalse(screen, screen.contains("Nach jeder Änderung auf „Formular speichern“ tippen"))

        Screen.click("Fallbeispiel 5: Ein eigenes Formular bauen")
        screen = Screen.dump()
        assertTrue(screen, screen.contains("Achtung: Nach jeder Änderung auf „Formular speichern“ tippen"))

        Screen.type("Stichwort", "gibt es nirgends")
        assertTrue(Screen.dump(), Screen.dump().contains("Kein Kapitel zu „gibt es nirgends“."))

        Screen.click("Die App in fünf Minuten")
        assertEquals(listOf("app-tour"), guides)
    }

    @Test
    fun handbookIsSharedAsHtmlFileWithItsChapters() {
        activity.setContent { HandbookScreen(onBack = {}) }
        Screen.settle()
        assertTrue(Screen.dump(), Screen.dump().contains("Benutzerhandbuch"))
        Screen.click("Handbuch teilen")
        val chooser = awaitActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/html", send.type)
        assertEquals("Benutzerhandbuch", send.getStringExtra(Intent.EXTRA_SUBJECT))

        val html = File(activity.filesDir, "exports/Benutzerhandbuch.html").readText()
        assertTrue(html.contains("<h2 id=\"formular\">Fallbeispiel 5: Ein eigenes Formular bauen</h2>"))
        assertTrue(html.contains("Fallbeispiel 8: Die Monatsende-Auswertung für den Steuerberater"))
        assertTrue(html.contains("<th>Anbieter</th><th>Server</th><th>Port</th><th>Verschlüsselung</th>"))
        assertTrue(html.contains("Ich habe die Admin-PIN vergessen. Was kann ich tun?"))
    }
}
